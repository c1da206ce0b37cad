/*
 * Lists the player-facing texts, each with the configuration path it is read from and a built-in
 * default. setFile must be called before any getMessage, because getMessage reads the shared
 * static configuration rather than the default. Callers fill placeholders such as {waypoint},
 * {seconds} and {usage} with String.replace after the text is coloured.
 */
package com.lornera.waypoints.utilities.general;

import org.bukkit.configuration.file.FileConfiguration;

public enum Message {
    BLOCK_FALSE ("block-false", "Unable to find blocks in your view distance."),
    COMMAND_PERMISSION ("command-permission", "You do not seem to have permissions to this command."),
    COMMAND_PLAYER ("command-player", "You must be a player to execute this command."),
    COMMAND_USAGE ("command-usage", "Usage: &f{usage}"),
    ICON_SET ("icon-set", "You have set a new icon for the waypoint."),
    ITEM_FALSE ("item-false", "You must have an item in your hand"),
    PREFIX ("prefix", "&e&lWaypoint: &7"),
    TELEPORT_COOLDOWN ("teleported-cooldown", "&7You can teleport again in &f{seconds} &7second(s)."),
    TELEPORTED_SUBTITLE ("teleported-sub-title", "&7You have teleported to &f{waypoint}&7!"),
    TELEPORTED_TITLE ("teleported-title", "&A&lTeleported!"),
    TELEPORTING_SUBTITLE ("teleporting-sub-title", "&7Teleport commencing in &f{seconds} &7second(s)."),
    TELEPORTING_TITLE ("teleporting-title", "&b&lTeleporting..."),
    WAYPOINT_BLOCK_LOCATION ("waypoint-block-location", "You have set a new waypoint block location."),
    WAYPOINT_CREATE ("waypoint-create", "You have created a new waypoint: &f{waypoint}"),
    WAYPOINT_DELETE ("waypoint-delete", "You have removed the &f{waypoint} &7waypoint."),
    WAYPOINT_FALSE ("waypoint-false", "You have not unlocked the &f{waypoint} &7waypoint."),
    WAYPOINT_PLAYER_LOCATION ("waypoint-player-location", "You have set the player teleport location."),
    WAYPOINT_SUBTITLE ("waypoint-sub-title", "&7You have unlocked the &f{waypoint} &7waypoint."),
    WAYPOINT_TITLE ("waypoint-title", "&e&lWaypoint!");

    private String path, def;
    /**
     * Static, so one configuration serves all constants, and replacing it through setFile changes
     * every later getMessage result.
     */
    private static FileConfiguration messages;

    Message(String path, String def) {
        this.path = path;
        this.def = def;
    }

    public static void setFile(FileConfiguration config) {
        messages = config;
    }

    /**
     * Colours the configured text on each call and does not consult the default passed to the
     * constructor.
     */
    public String getMessage() {
        return Chat.color(messages.getString(path));
    }

    /**
     * Returns the built-in text coloured, whether or not setFile has run.
     */
    public String getDefault() {
        return Chat.color(def);
    }

    public String getPath() {
        return path;
    }
}
