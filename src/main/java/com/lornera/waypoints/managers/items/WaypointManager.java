/*
 * Loads and saves waypoints in the "waypoints" config file. serialise must run first, since it
 * sets the config that deserialise writes to. deserialise rewrites every waypoint, saves the file
 * and empties the set. getWaypoint finds the waypoint whose stored block sits at a clicked block's
 * position.
 */
package com.lornera.waypoints.managers.items;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.Manager;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class WaypointManager extends Manager<Waypoint> {
    private Waypoints waypoints;
    private FileConfiguration config;

    public WaypointManager(Waypoints waypoints) {
        super(waypoints);
        this.waypoints = waypoints;
    }

    @Override
    public void serialise() {
        this.config = waypoints.getConfigManager().getElement("waypoints").getConfig();
        ConfigurationSection configSection = config.getConfigurationSection("Waypoints");
        // A file with no Waypoints section loads no waypoints, but config stays set, so a later
        // save still works.
        if(configSection == null) return;

        configSection.getKeys(false).forEach(waypoint -> {
            // Locations are read back through Bukkit's Location serialization. An icon name that
            // matches no Material gives GRASS, the icon a new waypoint gets.
            Material icon = Material.getMaterial(config.getString("Waypoints." + waypoint + ".icon"));
            // A missing subID reads as 0.
            this.getList().add(new Waypoint(waypoint, (short) config.getInt("Waypoints." + waypoint + ".subID"),
                                            (Location) config.get("Waypoints." + waypoint + ".location"),
                                            (Location) config.get("Waypoints." + waypoint + ".block"),
                                            icon == null ? Material.GRASS : icon));
        });
    }

    @Override
    public void deserialise() {
        // Clearing the whole section first means a key no longer in the set is dropped from the
        // file instead of being left behind.
        config.set("Waypoints", null);

        this.getList().forEach(waypoint -> {
            config.set("Waypoints." + waypoint.getKey() + ".subID", waypoint.getSubID());
            config.set("Waypoints." + waypoint.getKey() + ".icon", waypoint.getIcon().name());
            config.set("Waypoints." + waypoint.getKey() + ".location", waypoint.getLocation());
            config.set("Waypoints." + waypoint.getKey() + ".block", waypoint.getBlock());
        });

        waypoints.getConfigManager().getElement("waypoints").save();
        // After saving, the set is empty, so serialise has to run again before waypoints can be
        // looked up.
        this.getList().clear();
    }

    private boolean checkXYZ(Location loc1, Location loc2) {
        // Exact double comparison works here because block locations hold whole-number
        // coordinates.
        return loc1.getWorld().equals(loc2.getWorld()) && (loc1.getX() == loc2.getX()) && (loc1.getY() == loc2.getY()) && (loc1.getZ() == loc2.getZ());
    }

    public Waypoint getWaypoint(Block block) {
        for(Waypoint waypoint : getList()) {
            // This is a linear scan, and the first waypoint whose block matches by world and
            // coordinates is returned.
            if(checkXYZ(block.getLocation(), waypoint.getBlock())) return waypoint;
        }
        return null;
    }
}
