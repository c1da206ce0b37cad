// Stand-in for Bukkit's YamlConfiguration, not the real API: loads a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /**
     * A missing file gives an empty configuration.
     */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Object loaded = new Yaml().load(in);
            if (loaded instanceof Map) config.map.putAll((Map<String, Object>) convert(loaded, false));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
