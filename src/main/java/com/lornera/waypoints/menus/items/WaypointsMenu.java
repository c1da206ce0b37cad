/*
 * Shows each waypoint the manager holds in its own slot. A waypoint the viewing WPlayer has
 * unlocked gets a green name and its own icon; any other gets a red name and a fixed placeholder
 * icon. Left-clicking an unlocked waypoint starts a Teleportation countdown unless the player is
 * on cooldown. Right-clicking opens WaypointEditorMenu for holders of waypoints.admin.
 */
package com.lornera.waypoints.menus.items;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.items.PlayerManager;
import com.lornera.waypoints.managers.items.WaypointManager;
import com.lornera.waypoints.menus.Menu;
import com.lornera.waypoints.menus.MenuItem;
import com.lornera.waypoints.utilities.general.Chat;
import com.lornera.waypoints.utilities.general.Item;
import com.lornera.waypoints.utilities.general.Message;
import com.lornera.waypoints.utilities.waypoint.Teleportation;
import com.lornera.waypoints.utilities.waypoint.WPlayer;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class WaypointsMenu extends Menu {
    private WPlayer wPlayer;
    private Waypoints waypoints;
    private WaypointManager waypointManager;
    private PlayerManager playerManager;

    public WaypointsMenu(Waypoints waypoints, WPlayer wPlayer) {
        super(waypoints, "Waypoints", 27);

        this.waypoints = waypoints;
        this.wPlayer = wPlayer;
        this.waypointManager = waypoints.getWaypointManager();
        this.playerManager = waypoints.getPlayerManager();

        initialise();
    }

    private void initialise() {
        // Serves as the slot index and, plus one, as the number shown in the name: the first
        // waypoint sits in slot 0 and is labelled "1. key".
        int iteration = 0;
        for (final Waypoint waypoint : waypointManager.getList()) {
            addItems(new MenuItem(iteration, item(waypoint, iteration).build(null), event -> {
                Player player = (Player) event.getWhoClicked();

                if (event.isLeftClick()) {
                    player.closeInventory();

                    // Unlocked means the waypoint key appears in wPlayer's list; List.contains
                    // matches exactly and is case-sensitive.
                    if (wPlayer.getStringList().contains(waypoint.getKey())) {
                        if (playerManager.hasCooldown(player.getUniqueId())) {
                            // The {seconds} placeholder receives the remaining cooldown from
                            // PlayerManager as plain text.
                            player.sendMessage(Message.PREFIX.getMessage() + Message.TELEPORT_COOLDOWN.getMessage()
                                    .replace("{seconds}", playerManager.getCooldown(player.getUniqueId()) + ""));
                            return;
                        }

                        // With delay 0 and a period of 20 ticks, the first countdown step runs at
                        // once and then one runs per second until the task cancels itself.
                        new Teleportation(player, waypoint).runTaskTimer(waypoints, 0, 20);

                    } else {
                        player.sendMessage(Message.PREFIX.getMessage() + Message.WAYPOINT_FALSE.getMessage()
                                .replace("{waypoint}", waypoint.getKey()));
                    }
                } else if (event.isRightClick()) {
                    // Without the permission a right click does nothing, and the inventory stays
                    // open.
                    if (player.hasPermission("waypoints.admin")) {
                        new WaypointEditorMenu(waypoints, waypoint, wPlayer).open(player);
                    }
                }
            }));
            iteration++;
        }
    }

    private Item item(Waypoint waypoint, int iteration) {
        if (wPlayer.getStringList().contains(waypoint.getKey())) {
            return new Item(Chat.color("&a&l" + (iteration + 1) + ". " + waypoint.getKey()),
                    waypoint.getIcon(), waypoint.getSubID(), "&7Click to select this waypoint");
        } else {
            // Locked entries hide the waypoint's icon behind one fixed material and data value, so
            // they all look alike.
            return new Item(Chat.color("&c&l" + (iteration + 1) + ". " + waypoint.getKey()),
                    Material.INK_SACK, (short) 8, "&7This waypoint is locked.");
        }
    }
}
