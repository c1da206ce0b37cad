// Stand-in for Bukkit's CommandSender, not the real API: what it is sent is printed as one plain
// line, colours stripped.
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.Server;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public void sendMessage(String message) {
        Server.log("[" + name + "] " + ChatColor.stripColor(message));
    }
}
