/*
 * Pairs a player's UUID with their unlocked waypoint keys; the getter returns the stored list
 * itself, so edits through it persist.
 */
package com.lornera.waypoints.utilities.waypoint;

import java.util.List;
import java.util.UUID;

public class WPlayer {
    private final UUID uuid;
    private final List<String> stringList;

    public WPlayer(UUID uuid, List<String> stringList) {
        this.uuid = uuid;
        this.stringList = stringList;
    }

    public UUID getUuid() {
        return uuid;
    }

    public List<String> getStringList() {
        return stringList;
    }
}
