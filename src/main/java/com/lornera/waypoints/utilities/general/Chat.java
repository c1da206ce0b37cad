/*
 * Turns '&'-prefixed colour codes into Minecraft formatting codes.
 */
package com.lornera.waypoints.utilities.general;

import org.bukkit.ChatColor;

public class Chat {
    public static String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
