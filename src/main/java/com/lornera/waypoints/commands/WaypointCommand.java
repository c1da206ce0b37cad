/*
 * Handles the waypoint command for players. With exactly one argument, an admin either creates a
 * waypoint at the block they are looking at or, if that name already exists, opens its editor. Any
 * other argument count opens the waypoints menu. The player's WPlayer record must already be
 * loaded by PlayerManager.
 */
package com.lornera.waypoints.commands;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.items.PlayerManager;
import com.lornera.waypoints.managers.items.WaypointManager;
import com.lornera.waypoints.menus.items.WaypointEditorMenu;
import com.lornera.waypoints.menus.items.WaypointsMenu;
import com.lornera.waypoints.utilities.general.Message;
import com.lornera.waypoints.utilities.waypoint.WPlayer;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WaypointCommand implements CommandExecutor {
    private Waypoints waypoints;

    private PlayerManager playerManager;
    private WaypointManager waypointManager;

    public WaypointCommand(Waypoints waypoints) {
        this.waypoints = waypoints;

        this.playerManager = waypoints.getPlayerManager();
        this.waypointManager = waypoints.getWaypointManager();
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // If the sender is not a player, such as the console or a command block, return the mesage.
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.stripColor(Message.COMMAND_PLAYER.getMessage()));
            return true;
        }

        // Get the player from the command sender.
        Player player = (Player) commandSender;
        // Null when the player's record was never loaded or has already been unloaded, and the
        // command then ends without a message.
        WPlayer wPlayer = playerManager.getPlayer(player.getUniqueId());

        if(wPlayer == null) return true;

        if(args.length == 1) {
            // Without the admin permission, the one-argument form goes no further.
            if(!player.hasPermission("waypoints.admin")) return false;
            // The name lookup ignores case, so an existing "Spawn" matches the argument "spawn"
            // and opens its editor instead of creating a second waypoint.
            Waypoint waypoint = waypointManager.getElement(args[0]);
            if(waypoint == null) {
                if(waypointManager.getList().size() >= 27) {
                    commandSender.sendMessage(Message.PREFIX.getMessage() + "You are not able to create more waypoints in alpha.");
                    return true;
                }
                // The block in the player's sight up to 10 blocks away becomes the waypoint's
                // clickable block, and WayPointListeners matches clicks against this location.
                Location location = player.getTargetBlock(null, 10).getLocation();

                // Stores the player's own position as the waypoint location, with subID 0 and a
                // GRASS icon, and it stays only in memory until WaypointManager.deserialise writes
                // it.
                waypoint = new Waypoint(args[0], (short) 0, player.getLocation(), location, Material.GRASS);
                waypointManager.getList().add(waypoint);
                player.sendMessage(Message.PREFIX.getMessage() + Message.WAYPOINT_CREATE.getMessage().replace("{waypoint}", waypoint.getKey()));
            } else {
                new WaypointEditorMenu(waypoints, waypoint, wPlayer).open(player);
            }

            return true;
        }

        new WaypointsMenu(waypoints, wPlayer).open(player);

        return true;
    }
}
