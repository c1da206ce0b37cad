/*
 * Keeps PlayerManager's in-memory player records in step with who is online: a record is loaded
 * from the players file on join and written back and dropped on quit.
 */
package com.lornera.waypoints.listeners;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.items.PlayerManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListeners implements Listener {
    private PlayerManager playerManager;

    public PlayerListeners(Waypoints waypoints) {
        this.playerManager = waypoints.getPlayerManager();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        playerManager.load(player.getUniqueId());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // This also clears the player's cooldown, so rejoining starts without one.
        playerManager.unLoad(player.getUniqueId());
    }
}
