/*
 * Runs as a repeating task that plays a chime and shows a countdown title on each run. It then
 * teleports the player to the waypoint's stored location, with sound, particles and a confirmation
 * title. The countdown starts at 5, and the task cancels itself on the final run.
 */
package com.lornera.waypoints.utilities.waypoint;

import com.lornera.waypoints.utilities.general.Message;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Teleportation extends BukkitRunnable {
    private final Player player;
    private final Waypoint waypoint;
    private int countdown;

    public Teleportation(Player player, Waypoint waypoint) {
        this.player = player;
        this.waypoint = waypoint;
        this.countdown = 5;
    }

    @Override
    public void run() {
        // Scheduled once per second, as WaypointsMenu does, the titles show 5, 4, 3, 2 and 1; the
        // sixth run finds countdown at 0 and teleports. cancel() stops later runs, but the rest of
        // this run still executes.
        if (countdown <= 0) {
            cancel();

            player.teleport(waypoint.getLocation());
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 2, 1);
            player.getWorld().spawnParticle(Particle.CRIT_MAGIC, player.getLocation(), 100);
            player.getWorld().spawnParticle(Particle.CLOUD, player.getLocation(), 50);

            player.sendTitle(Message.TELEPORTED_TITLE.getMessage(),
                    Message.TELEPORTED_SUBTITLE.getMessage().replace("{waypoint}", waypoint.getKey()),    0, 50, 20);
        } else {
            countdown--;

            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 2, 1);
            // The 60-tick stay keeps each title on screen until the next run replaces it.
            player.sendTitle(Message.TELEPORTING_TITLE.getMessage().replace("{waypoint}", waypoint.getKey()),
                    Message.TELEPORTING_SUBTITLE.getMessage().replace("{seconds}", (countdown + 1) + "")
                            .replace("{waypoint}", waypoint.getKey()), 0, 60, 0);
        }
    }
}
