/*
 * Loads the players, waypoints and messages files as Configs, tops up messages.yml with each
 * missing default text, and saves all three on deserialise; Waypoints.onEnable runs serialise
 * before the other managers load.
 */
package com.lornera.waypoints.managers.items;

import com.lornera.waypoints.Waypoints;
import com.lornera.waypoints.managers.Manager;
import com.lornera.waypoints.utilities.general.Config;
import com.lornera.waypoints.utilities.general.Message;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds the players, waypoints and messages files.
 */
public class ConfigManager extends Manager<Config> {
    public ConfigManager(Waypoints waypoints) {
        super(waypoints);
    }

    @Override
    public void serialise() {
        for(String name : new String[] {"players", "waypoints", "messages"}) {
            this.getList().add(new Config(getPlugin(), name));
        }

        // Paths missing from messages.yml get their default text; edited texts stay.
        FileConfiguration messages = getElement("messages").getConfig();
        for(Message message : Message.values()) {
            if(messages.getString(message.getPath()) == null) messages.set(message.getPath(), message.getDefault());
        }
        // Written straight away, so a fresh messages.yml lists every message path as soon as the
        // plug-in starts.
        getElement("messages").save();
    }

    @Override
    public void deserialise() {
        // Waypoints.onDisable doesn't call this; it saves through the waypoint and player managers
        // instead.
        this.getList().forEach(Config::save);
    }
}
