/*
 * On each run, spawns particles at the centre of every waypoint's block location.
 */
package com.lornera.waypoints.utilities.waypoint;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.items.WaypointManager;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.scheduler.BukkitRunnable;

public class WaypointTimer extends BukkitRunnable {
    private WaypointManager waypointManager;

    public WaypointTimer(Waypoints waypoints) {
        this.waypointManager = waypoints.getWaypointManager();
    }

    @Override
    public void run() {
        waypointManager.getList().forEach(waypoint -> {
            Location location = waypoint.getBlock();
            // Adding 0.5 on each axis moves from the block corner to its centre, and clone keeps
            // add from changing the waypoint's stored location.
            location.getWorld().spawnParticle(Particle.SPELL, location.clone().add(0.5, 0.5, 0.5), 10);
            location.getWorld().spawnParticle(Particle.PORTAL, location.clone().add(0.5, 0.5, 0.5), 5);
        });
    }
}
