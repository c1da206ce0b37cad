/*
 * Holds one waypoint's mutable state under a fixed key: the teleport destination, the block where
 * WaypointTimer draws particles, and the icon material with its data value for the menu.
 */
package com.lornera.waypoints.utilities.waypoint;

import org.bukkit.Location;
import org.bukkit.Material;

public class Waypoint {
    private final String key;
    private short subID;
    /**
     * location is where players land and block is only the marked spot; the editor sets the two
     * independently.
     */
    private Location location, block;
    private Material icon;

    public Waypoint(String key, short subID, Location location, Location block, Material icon) {
        this.key = key;
        this.subID = subID;
        this.location = location;
        this.block = block;
        this.icon = icon;
    }

    public void setSubID(short subID) {
        this.subID = subID;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setBlock(Location block) {
        this.block = block;
    }

    public void setIcon(Material icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public short getSubID() {
        return subID;
    }

    public Location getLocation() {
        return location;
    }

    public Location getBlock() {
        return block;
    }

    public Material getIcon() {
        return icon;
    }
}
