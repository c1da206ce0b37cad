// Stand-in for Bukkit's ConsoleCommandSender, not the real API: the server console.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() {
        super("console");
    }
}
