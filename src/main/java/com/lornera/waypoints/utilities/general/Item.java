package com.lornera.waypoints.utilities.general;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A menu item with a colored name and lore. The data value sets the variant, e.g. INK_SACK 8.
 */
public class Item {
    private final String name;
    private final Material material;
    private final short data;
    private final String[] lore;

    public Item(String name, Material material, short data, String... lore) {
        this.name = name;
        this.material = material;
        this.data = data;
        this.lore = lore;
    }

    /**
     * @param amount The stack size, or null for a single item.
     */
    public ItemStack build(Integer amount) {
        ItemStack itemStack = new ItemStack(material, amount == null ? 1 : amount, data);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(Chat.color(name));
        itemMeta.setLore(Arrays.stream(lore).map(Chat::color).collect(Collectors.toList()));
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
