/*
 * Ties a name to name.yml in the plug-in's data folder and keeps its parsed YAML in memory; edits
 * made through getConfig reach the disk only when save runs.
 */
package com.lornera.waypoints.utilities.general;

import com.lornera.waypoints.Waypoints;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, name.yml, in the plugin's data folder. It is read once when created.
 */
public class Config {
    private final String name;
    private final File file;
    private final FileConfiguration config;

    public Config(Waypoints waypoints, String name) {
        this.name = name;
        this.file = new File(waypoints.getDataFolder(), name + ".yml");
        // A missing file, as on a first start, gives an empty configuration.
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public String getName() {
        return name;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed write is only printed, so the caller carries on with its next step.
            e.printStackTrace();
        }
    }
}
