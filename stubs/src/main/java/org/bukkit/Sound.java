// Stand-in for Bukkit's Sound, not the real API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BELL, BLOCK_NOTE_PLING, ENTITY_ENDERMEN_TELEPORT
}
