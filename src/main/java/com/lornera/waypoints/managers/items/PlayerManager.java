package com.lornera.waypoints.managers.items;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.Manager;
import com.lornera.waypoints.utilities.waypoint.WPlayer;
import com.lornera.waypoints.utilities.waypoint.Waypoint;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;

public class PlayerManager extends Manager<WPlayer> {
    private Waypoints waypoints;
    private FileConfiguration config;

    /**
     * Expiry times in epoch seconds. They are kept only in memory and removed on quit.
     */
    private Map<UUID, Long> cooldown = new HashMap<>();

    public PlayerManager(Waypoints waypoints) {
        super(waypoints);
        this.waypoints = waypoints;
    }

    @Override
    public void serialise() {
        // Only binds the players file; WPlayers are added one at a time by load. This must run
        // before load or unLoad, since both use config.
        this.config = waypoints.getConfigManager().getElement("players").getConfig();
    }

    @Override
    public void deserialise() {
        // Entries of players who quit earlier stay as unLoad wrote them.
        this.getList().forEach(wPlayer -> {
            config.set("Players." + wPlayer.getUuid().toString(), wPlayer.getStringList());
        });

        waypoints.getConfigManager().getElement("players").save();
        // After this the set is empty, so getPlayer returns null until load runs again.
        this.getList().clear();
    }

    /**
     * Returns the element from the set/list that corresponds to the UUID
     * @param uuid The UUID of the player.
     * @return The element within the set that matches
     * @see #getElement(String)
     */
    public WPlayer getPlayer(UUID uuid) {
        for(WPlayer wPlayer : getList()) {
            if(Objects.equals(wPlayer.getUuid(), uuid)) return wPlayer;
        }
        return null;
    }

    /**
     * Returns the numerical value of the cooldown remaining.
     * Cooldowns are set within the {@link #hasCooldown(UUID)} method.
     *
     * @param uuid The UUID of the player.
     * @return The amount of time remaining on the cooldown.
     * @see #hasCooldown(UUID)
     */
    public long getCooldown(UUID uuid) {
        if(cooldown.get(uuid) == null) return 0;
        // Seconds left. The value goes negative once expired, e.g. expiry 1030 at time 1040 gives
        // -10.
        return cooldown.get(uuid)-System.currentTimeMillis()/1000;
    }

    /**
     * Returns a boolean, which is true or false depending on wheter or not they have a cooldown.
     * If no cooldown exists, the method will add the UUID to the cooldown section,
     * and set the cooldown amount to the current time, +30.
     *
     * @param uuid The UUID of the player.
     * @return True if a cooldown is still active.
     * @see #getCooldown(UUID)
     */
    public boolean hasCooldown(UUID uuid) {
        if(cooldown.get(uuid) == null) {
            // The first check starts a 30-second window and reports no cooldown.
            cooldown.put(uuid, System.currentTimeMillis()/1000+30);
            return false;
        }
        // The expiry second itself still counts as active.
        if(cooldown.get(uuid) >= System.currentTimeMillis()/1000) return true;

        cooldown.remove(uuid);
        cooldown.put(uuid, System.currentTimeMillis()/1000+30);
        return false;
    }

    /**
     * Returns a boolean, which is true or false depending on wheter or not they have a specific waypoint stored in their data.
     *
     * @param waypoint The stored waypoint.
     * @param wPlayer The player who's existance is under question.
     * @return A boolean which determines if the user has the waypoint.
     * @see Waypoint
     */
    public boolean hasWaypoint(Waypoint waypoint, WPlayer wPlayer) {
        for(String string : wPlayer.getStringList()) {
            if(string.equalsIgnoreCase(waypoint.getKey())) return true;
        }
        return false;
    }

    public void load(UUID uuid) {
        // A second load is a no-op, so an entry already in memory is never replaced by file data.
        if(getPlayer(uuid) != null) return;

        // A player with no saved entry gets an empty list.
        getList().add(new WPlayer(uuid, config.getStringList("Players." + uuid)));
    }

    public void unLoad(UUID uuid) {
        WPlayer wPlayer = getPlayer(uuid);
        if(wPlayer == null) return;

        cooldown.remove(uuid);

        // The whole players file is written on every quit.
        config.set("Players." + wPlayer.getUuid().toString(), wPlayer.getStringList());
        waypoints.getConfigManager().getElement("players").save();
        getList().remove(wPlayer);
    }
}
