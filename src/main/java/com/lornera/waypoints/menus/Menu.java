/*
 * Wraps an inventory whose holder is the Menu itself, which is how MenuListeners picks out its
 * clicks. addItems puts each stack into the inventory and its action into a map under the same
 * slot, and click looks the raw slot up, doing nothing where no item was added.
 */
package com.lornera.waypoints.menus;

import com.lornera.waypoints.Waypoints;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * An inventory of MenuItems. MenuListeners runs the action of the item in the clicked slot.
 */
public class Menu implements InventoryHolder {
    private final Inventory inventory;
    private final Map<Integer, MenuItem> items = new HashMap<>();

    public Menu(Waypoints waypoints, String title, int size) {
        this.inventory = waypoints.getServer().createInventory(this, size, title);
    }

    public void addItems(MenuItem... menuItems) {
        for (MenuItem menuItem : menuItems) {
            items.put(menuItem.getSlot(), menuItem);
            inventory.setItem(menuItem.getSlot(), menuItem.getItemStack());
        }
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    public void click(InventoryClickEvent event) {
        // Raw slots number the menu from 0, so clicks in the player's own inventory below fall
        // past its size and find no item.
        MenuItem menuItem = items.get(event.getRawSlot());
        if (menuItem != null) menuItem.click(event);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
