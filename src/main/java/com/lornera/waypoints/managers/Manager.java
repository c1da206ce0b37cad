package com.lornera.waypoints.managers;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.utilities.general.Config;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import java.util.HashSet;
import java.util.Set;

/**
 * Base holder for a plugin-wide set of elements. Subclasses fill it in serialise and write it back
 * in deserialise.
 */
public abstract class Manager<T> {
    private final Waypoints waypoints;
    private Set<T> list;

    public Manager(Waypoints plugin) {
        this.waypoints = plugin;
        this.list = new HashSet<>();
    }

    /**
     * Read the essential information from the Configuration File.
     */
    public abstract void serialise();

    /**
     * Store and modify the Configuration File.
     */
    public abstract void deserialise();

    /**
     * Used to get a certain element stored in a manager class.
     *
     * @param key The string key of the element stored within the manager class.
     * @return The element required.
     * @see Waypoint
     * @see Config
     */
    public T getElement(String key) {
        // This is a linear scan with case-insensitive keys. Only Waypoint and Config elements have
        // keys, so other element types always give null.
        for(T t : list) {
            if(t instanceof Waypoint) {
                if(((Waypoint) t).getKey().equalsIgnoreCase(key)) return t;
            }
            if(t instanceof Config) {
                if(((Config) t).getName().equalsIgnoreCase(key)) return t;
            }

        }
        return null;
    }

    /**
     * Used to get the list of all elements in a manager.
     *
     * @return A hash set of all elements contained within the manager.
     * @see Waypoint
     * @see Config
     */
    public Set<T> getList() {
        // Returns the live set. Callers add and remove elements on it directly.
        return list;
    }

    /**
     * Returns the main plugin into the class for easy use.
     *
     * @return waypoint The main Waypoints plugin.
     * @see Waypoints
     */
    public Waypoints getPlugin() {
        return waypoints;
    }
}
