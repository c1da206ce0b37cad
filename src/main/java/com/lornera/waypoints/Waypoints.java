package com.lornera.waypoints;

import com.lornera.waypoints.commands.WaypointCommand;
import com.lornera.waypoints.listeners.MenuListeners;
import com.lornera.waypoints.listeners.PlayerListeners;
import com.lornera.waypoints.listeners.WayPointListeners;
import com.lornera.waypoints.managers.items.ConfigManager;
import com.lornera.waypoints.managers.items.PlayerManager;
import com.lornera.waypoints.managers.items.WaypointManager;
import com.lornera.waypoints.utilities.general.Message;
import com.lornera.waypoints.utilities.waypoint.WaypointTimer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. Enabling loads the files, registers the command and the listeners and
 * starts the particle timer; disabling writes waypoints and players back.
 */
public class Waypoints extends JavaPlugin {
    private ConfigManager configManager;
    private WaypointManager waypointManager;
    private PlayerManager playerManager;

    @Override
    public void onEnable() {
        this.configManager = new ConfigManager(this);
        this.waypointManager = new WaypointManager(this);
        this.playerManager = new PlayerManager(this);

        // The other managers read their files from the config manager, so it loads first.
        configManager.serialise();
        Message.setFile(configManager.getElement("messages").getConfig());
        waypointManager.serialise();
        playerManager.serialise();

        getCommand("waypoint").setExecutor(new WaypointCommand(this));
        getServer().getPluginManager().registerEvents(new PlayerListeners(this), this);
        getServer().getPluginManager().registerEvents(new WayPointListeners(this), this);
        getServer().getPluginManager().registerEvents(new MenuListeners(), this);

        // Particles once a second (20 ticks).
        new WaypointTimer(this).runTaskTimer(this, 0, 20);
    }

    @Override
    public void onDisable() {
        waypointManager.deserialise();
        playerManager.deserialise();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public WaypointManager getWaypointManager() {
        return waypointManager;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }
}
