// Stand-in for Bukkit's Particle, not the real API: the particles the plug-in spawns.
package org.bukkit;

public enum Particle {
    END_ROD, SPELL_WITCH, SPELL, PORTAL, CRIT_MAGIC, CLOUD
}
