package com.lornera.waypoints.listeners;

import com.lornera.waypoints.menus.Menu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Every click in a menu is cancelled, so its items can't be taken out, and runs the clicked item's
 * action.
 */
public class MenuListeners implements Listener {
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if(!(event.getInventory().getHolder() instanceof Menu)) return;

        event.setCancelled(true);
        ((Menu) event.getInventory().getHolder()).click(event);
    }
}
