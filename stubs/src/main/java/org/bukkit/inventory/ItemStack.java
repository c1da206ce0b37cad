// Stand-in for Bukkit's ItemStack, not the real API: material, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * Hands out the stored meta itself, so edits stick without setItemMeta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        return itemMeta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        this.itemMeta = itemMeta;
    }

    @Override
    public String toString() {
        return ChatColor.stripColor(itemMeta.getDisplayName() + ", " + type + ":" + durability + " x" + amount + ", " + itemMeta.getLore());
    }
}
