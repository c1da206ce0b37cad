// Stand-in for Bukkit's PlayerInteractEvent, not the real API: a click on a block with one hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends PlayerEvent {
    private final Block clickedBlock;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(Player player, Block clickedBlock, EquipmentSlot hand) {
        super(player);
        this.clickedBlock = clickedBlock;
        this.hand = hand;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
