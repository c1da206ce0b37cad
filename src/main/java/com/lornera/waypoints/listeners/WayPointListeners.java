/*
 * Unlocks a waypoint for a player who clicks its block. The clicked block is matched to a waypoint
 * by location, and if the player has not found it yet, effects play, the key joins their WPlayer
 * list and a title is shown. The list reaches the file when the player quits or the manager saves.
 */
package com.lornera.waypoints.listeners;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.items.PlayerManager;
import com.lornera.waypoints.managers.items.WaypointManager;
import com.lornera.waypoints.utilities.general.Message;
import com.lornera.waypoints.utilities.waypoint.WPlayer;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class WayPointListeners implements Listener {
    private WaypointManager waypointManager;
    private PlayerManager playerManager;

    public WayPointListeners(Waypoints waypoints) {
        this.waypointManager = waypoints.getWaypointManager();
        this.playerManager = waypoints.getPlayerManager();
    }

    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        Block block = event.getClickedBlock();

        // The interact event can fire once per hand, and skipping the off-hand call keeps one
        // click from being handled twice.
        if(event.getHand() == EquipmentSlot.OFF_HAND) return;
        if(block == null || block.getType() == Material.AIR) return;

        Player player = event.getPlayer();
        Waypoint waypoint = waypointManager.getWaypoint(block);

        if(waypoint == null) return;

        WPlayer wPlayer = playerManager.getPlayer(player.getUniqueId());

        if(wPlayer == null) return;

        // Keys are compared ignoring case, so a waypoint already found never replays effects or
        // adds a second entry.
        if(playerManager.hasWaypoint(waypoint, wPlayer)) return;

        // Adding 0.5 on each axis centres the particles in the block instead of on its corner.
        player.getWorld().spawnParticle(Particle.END_ROD, waypoint.getBlock().clone().add(0.5, 0.5, 0.5), 20);
        player.getWorld().spawnParticle(Particle.SPELL_WITCH, waypoint.getBlock().clone().add(0.5, 0.5, 0.5), 50);
        player.getWorld().playSound(block.getLocation(), Sound.BLOCK_NOTE_BELL, 2F, 1F);
        player.getWorld().playSound(block.getLocation(), Sound.BLOCK_NOTE_BELL, 2F, 2F);

        wPlayer.getStringList().add(waypoint.getKey());
        // Title timings are in ticks: 10 to fade in, 60 to stay, 20 to fade out.
        player.sendTitle(Message.WAYPOINT_TITLE.getMessage().replace("{waypoint}", waypoint.getKey()), Message.WAYPOINT_SUBTITLE.getMessage().replace("{waypoint}", waypoint.getKey()), 10, 60, 20);
    }
}
