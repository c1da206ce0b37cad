// Stand-in for Bukkit's World, not the real API: a flat world, GRASS below y 64 and AIR above
// unless a block was set. Particles and sounds are printed.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        Material type = blocks.get(Arrays.asList(x, y, z));
        if (type == null) type = y < 64 ? Material.GRASS : Material.AIR;
        return new Block(new Location(this, x, y, z, 0, 0), type);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        Server.log("particle " + particle + " x" + count + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.log("sound " + sound + " pitch " + pitch + " at " + location);
    }
}
