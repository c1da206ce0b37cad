// Stand-in for Bukkit's ChatColor, not the real API: the two colour-code helpers the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
    public static String translateAlternateColorCodes(char code, String text) {
        return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-or])", "\u00a7");
    }

    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
