// Stand-in for Bukkit's Material, not the real API: the materials the plug-in and the console use.
package org.bukkit;

public enum Material {
    AIR, GRASS, DIRT, STONE, WOOL, DIAMOND, INK_SACK, ARROW, POWERED_MINECART, EMERALD, BOOK_AND_QUILL, BARRIER;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
