// Stand-in for Bukkit's FileConfiguration, not the real API: a section kept in a YAML file through
// SnakeYAML. A Location is written as a map tagged "==: org.bukkit.Location" and read back as one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * In this stub the class can be built directly, while Bukkit's FileConfiguration is abstract.
 */
public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(convert(map, true), out);
        }
    }

    protected static Object convert(Object value, boolean saving) {
        // Only a Location gets the tagged map here; Bukkit writes every ConfigurationSerializable
        // value this way.
        if (saving && value instanceof Location) {
            Location location = (Location) value;
            Map<String, Object> tagged = new LinkedHashMap<>();
            tagged.put("==", "org.bukkit.Location");
            tagged.put("world", location.getWorld().getName());
            tagged.put("x", location.getX());
            tagged.put("y", location.getY());
            tagged.put("z", location.getZ());
            tagged.put("yaw", location.getYaw());
            tagged.put("pitch", location.getPitch());
            return tagged;
        }
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        if (!saving && "org.bukkit.Location".equals(map.get("=="))) {
            return new Location(Server.getWorld(String.valueOf(map.get("world"))), number(map, "x"), number(map, "y"),
                    number(map, "z"), (float) number(map, "yaw"), (float) number(map, "pitch"));
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        map.forEach((key, child) -> copy.put(String.valueOf(key), convert(child, saving)));
        return copy;
    }

    private static double number(Map<?, ?> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }
}
