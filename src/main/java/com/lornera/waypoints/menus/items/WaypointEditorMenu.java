/*
 * Builds the one-row admin editor for a single waypoint, which WaypointsMenu opens on a right
 * click. Each slot pairs a display item with a click handler. The handler reads the clicking
 * player's hand, target block or position and writes it straight into the shared Waypoint object
 * through its setters. The back and delete buttons open a fresh WaypointsMenu for the same
 * WPlayer, so that list is rebuilt from the manager's current waypoints.
 */
package com.lornera.waypoints.menus.items;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.menus.Menu;
import com.lornera.waypoints.menus.MenuItem;
import com.lornera.waypoints.utilities.general.Item;
import com.lornera.waypoints.utilities.general.Message;
import com.lornera.waypoints.utilities.waypoint.WPlayer;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class WaypointEditorMenu extends Menu {
    private Waypoints waypoints;
    private Waypoint waypoint;
    /**
     * Kept only to hand back to the WaypointsMenu that the back and delete buttons open.
     */
    private WPlayer wPlayer;

    public WaypointEditorMenu(Waypoints waypoints, Waypoint waypoint, WPlayer wPlayer) {
        super(waypoints, "Waypoint: " + waypoint.getKey(), 9);

        this.waypoints = waypoints;
        this.waypoint = waypoint;
        this.wPlayer = wPlayer;

        // Must run after the fields are assigned, because the item lore built there reads the
        // waypoint's block and location.
        initialise();
    }

    private void initialise() {
        // Lore coordinates are joined into strings once, here. After an edit this menu still shows
        // the old values, and only a newly built editor shows the change.
        addItems(
                new MenuItem(0, new Item("&f&l<- Back", Material.ARROW, (short) 0,
                    "&7Click to go back.").build(null),
                        event -> new WaypointsMenu(waypoints, wPlayer).open((Player) event.getWhoClicked())),
                new MenuItem(3, new Item("&a&lSet Icon &7", Material.POWERED_MINECART, (short) 0,
                    "&7Click to set a new icon based",
                    "&7on the item material in your hand.").build(null), event -> {
                        Player player = (Player) event.getWhoClicked();
                        // Closed before the hand check, so the inventory shuts whether or not the
                        // icon changes.
                        player.closeInventory();

                        // Only the main hand is read; an empty hand reports as AIR and leaves the
                        // icon unchanged.
                        if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
                            player.sendMessage(Message.PREFIX.getMessage() + Message.ITEM_FALSE.getMessage());
                            return;
                        }

                        // Material and durability are copied together so the icon keeps a specific
                        // data variant, which WaypointsMenu later passes back as the sub ID.
                        waypoint.setIcon(player.getInventory().getItemInMainHand().getType());
                        waypoint.setSubID(player.getInventory().getItemInMainHand().getDurability());
                        player.sendMessage(Message.PREFIX.getMessage() + Message.ICON_SET.getMessage());
                }),
                new MenuItem(4, new Item("&a&lSet Block", Material.EMERALD, (short) 0,
                        "",
                        "&7World: &f" + waypoint.getBlock().getWorld().getName(),
                        "&7x: &f" + waypoint.getBlock().getX(),
                        "&7y: &f" + waypoint.getBlock().getY(),
                        "&7z: &f" + waypoint.getBlock().getZ(),
                        "",
                        "&7Click to set waypoint block based",
                        "&7on the block you are looking at.").build(null), event -> {
                            Player player = (Player) event.getWhoClicked();
                            // Searches up to 10 blocks along the line of sight. The lookup happens
                            // before the inventory closes. Air means no block was in reach.
                            Block target = player.getTargetBlock(null, 10);
                            // A null location marks the miss case, which is checked below after
                            // the inventory is closed.
                            Location location = target.getType() == Material.AIR ? null : target.getLocation();
                            player.closeInventory();

                            if (location == null) {
                                player.sendMessage(Message.PREFIX.getMessage() + Message.BLOCK_FALSE.getMessage());
                                return;
                            }

                            // Changes only the spot where WaypointTimer draws particles; the
                            // teleport destination from slot 5 is separate and untouched.
                            waypoint.setBlock(location);
                            player.sendMessage(Message.PREFIX.getMessage() + Message.WAYPOINT_BLOCK_LOCATION.getMessage());
                }),
                new MenuItem(5, new Item("&a&lSet Location", Material.BOOK_AND_QUILL, (short) 0,
                        "",
                        "&7World: &f" + waypoint.getLocation().getWorld().getName(),
                        "&7x: &f" + waypoint.getLocation().getX(),
                        "&7y: &f" + waypoint.getLocation().getY(),
                        "&7z: &f" + waypoint.getLocation().getZ(),
                        "&7yaw: &f" + waypoint.getLocation().getYaw(),
                        "&7pitch: &f" + waypoint.getLocation().getPitch(),
                        "",
                        "&7Click to set the waypoint teleport",
                        "&7location for the player.").build(null),
                        event -> {
                            Player player = (Player) event.getWhoClicked();
                            // Stores the player's full location, including yaw and pitch, so a
                            // later teleport lands facing the way the admin faced.
                            waypoint.setLocation(player.getLocation());
                            player.sendMessage(Message.PREFIX.getMessage() + Message.WAYPOINT_PLAYER_LOCATION.getMessage());
                            player.closeInventory();
                }),
                new MenuItem(8, new Item("&c&lDelete &7", Material.BARRIER, (short) 0,
                    "&7Click to delete the waypoint.").build(null),
                        event -> {
                            // Removes the waypoint from the manager's list; the WaypointsMenu
                            // opened next builds its slots from that list.
                            waypoints.getWaypointManager().getList().remove(waypoint);
                            new WaypointsMenu(waypoints, wPlayer).open((Player) event.getWhoClicked());
                        }));
    }
}
