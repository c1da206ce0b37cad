/*
 * Pairs a slot with the stack shown there and the action run when it is clicked; Menu keys both by
 * the slot, and MenuListeners has already cancelled the event it receives.
 */
package com.lornera.waypoints.menus;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An item in a menu slot with the action a click on it runs.
 */
public class MenuItem {
    private final int slot;
    private final ItemStack itemStack;
    private final Consumer<InventoryClickEvent> action;

    public MenuItem(int slot, ItemStack itemStack, Consumer<InventoryClickEvent> action) {
        this.slot = slot;
        this.itemStack = itemStack;
        this.action = action;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void click(InventoryClickEvent event) {
        action.accept(event);
    }
}
