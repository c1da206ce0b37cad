// Stand-in for Bukkit's ConfigurationSection, not the real API: nested maps read and written by
// dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    @SuppressWarnings("unchecked")
    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return map.get(path);
        Object child = map.get(path.substring(0, dot));
        // A nested section comes back as a raw Map here, where Bukkit returns a
        // ConfigurationSection.
        return child instanceof Map ? new ConfigurationSection((Map<String, Object>) child).get(path.substring(dot + 1)) : null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) map.remove(path);
            else map.put(path, value);
            return;
        }
        Object child = map.get(path.substring(0, dot));
        if (!(child instanceof Map)) map.put(path.substring(0, dot), child = new LinkedHashMap<String, Object>());
        new ConfigurationSection((Map<String, Object>) child).set(path.substring(dot + 1), value);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * The keys directly in this section.
     */
    public Set<String> getKeys(boolean deep) {
        // deep is ignored; in Bukkit, true also gives every nested path, such as a.b.
        return new LinkedHashSet<>(map.keySet());
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) ((List<?>) value).forEach(element -> list.add(String.valueOf(element)));
        return list;
    }
}
