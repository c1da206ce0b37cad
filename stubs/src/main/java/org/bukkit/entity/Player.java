// Stand-in for Bukkit's Player, not the real API: an online player in the flat world. Titles,
// sounds and opened inventories are printed as plain lines.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private Inventory openInventory;
    private boolean op;

    public Player(String name, Location location) {
        super(name);
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Any permission string gives the op flag here; Bukkit also checks permission attachments and
     * defaults.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here; a Bukkit teleport fails when its event is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Null when nothing is open here; Bukkit returns an InventoryView, which is the player's own
     * crafting view in that case.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens " + inventory.getTitle());
    }

    public void closeInventory() {
        openInventory = null;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title: " + title + " | " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    /**
     * Walks the line of sight from the eyes and gives the first block that is not see-through
     * (AIR, or the given set), or the last block within the distance.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.05) {
            block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * d),
                    (int) Math.floor(location.getY() + 1.62 + dy * d), (int) Math.floor(location.getZ() + dz * d));
            if (transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType())) break;
        }
        return block;
    }
}
