/*
 * Drives the plug-in end to end through org.bukkit.Server: each test types console lines such as
 * join, cmd, click, interact and tick, and checks the printed lines that run returns. run starts a
 * server when none is running and stop clears it, so stop followed by run restarts the plug-in on
 * the same files, which is how saving and loading are checked. createSpawn builds the usual
 * fixture, an op Steve who creates spawn, and read opens the YAML files the plug-in writes.
 */
package com.lornera.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornera.waypoints.utilities.general.Message;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs the plug-in in the stand-in server, typing console lines and reading what they
 * printed.
 */
class WaypointsTest {
    /**
     * JUnit makes a new empty folder for each test, so no file carries over from one test to
     * another.
     */
    @TempDir
    File plugins;
    /**
     * Null while no server is running; stop resets it so the next run starts a fresh one.
     */
    private Server server;

    /** Runs console lines, starting the server first if it is not running, and gives their output. */
    private String run(String... lines) throws ReflectiveOperationException {
        if (server == null) server = new Server(plugins);
        // Taken after any start, so the Enabled line of a fresh server is not returned and run()
        // with no lines only starts it.
        int from = server.output.size();
        for (String line : lines) server.run(line);
        return String.join("\n", server.output.subList(from, server.output.size()));
    }

    /** The op Steve, looking down from 0.5 64 0.5, creates "spawn" on the block 0 63 0. */
    private String createSpawn() throws ReflectiveOperationException {
        // op is needed, since a plain player gets only the usage line; pitch 90 looks straight
        // down at the block under Steve.
        return run("join Steve", "op Steve", "tp Steve 0.5 64 0.5 0 90", "cmd Steve waypoint spawn");
    }

    private void stop() {
        // Disables the plug-in, which writes waypoints.yml and players.yml.
        server.stop();
        server = null;
    }

    private Path file(String name) {
        // The data folder is named after plugin.yml's name, so this path assumes Waypoints.
        return new File(plugins, "Waypoints/" + name + ".yml").toPath();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
    }

    /** Steve's editor for "spawn" shows the block and location that createSpawn gave it. */
    private void assertEditorShowsSpawnAsCreated() throws ReflectiveOperationException {
        run("cmd Steve waypoint spawn");
        String editor = run("show Steve");
        // The block keeps whole coordinates, 0 63 0, while the location keeps Steve's exact 0.5 64
        // 0.5 with yaw 0 and pitch 90.
        assertTrue(editor.contains("4: Set Block, EMERALD:0 x1, [, World: world, x: 0.0, y: 63.0, z: 0.0,"));
        assertTrue(editor.contains("5: Set Location, BOOK_AND_QUILL:0 x1, [, World: world, x: 0.5, y: 64.0, z: 0.5, yaw: 0.0, pitch: 90.0,"));
    }

    @Test
    void stopWritesWaypointsAndPlayers() throws Exception {
        createSpawn();
        // Unlocking spawn is what puts it in Steve's list in players.yml.
        run("interact Steve 0 63 0");
        stop();
        assertTrue(read("waypoints").contains("spawn:"));
        assertTrue(read("players").contains("- spawn"));

        // An icon name that matches no material loads as GRASS, and the next stop still saves.
        Files.write(file("waypoints"), read("waypoints").replace("GRASS", "GONE").getBytes(StandardCharsets.UTF_8));
        // Restarts the plug-in so it reads the edited file.
        run();
        stop();
        assertTrue(read("waypoints").contains("icon: GRASS"));
    }

    @Test
    void commandAnswersConsoleNonAdminsAndTheCap() throws Exception {
        assertEquals("[console] You must be a player to execute this command.", run("cmd console waypoint"));
        // Alex is not an op, so his command returns false and he gets the usage with the label put
        // in.
        assertEquals("[Alex] /waypoint [key]", run("join Alex", "cmd Alex waypoint spawn"));

        run("join Steve", "op Steve");
        // Twenty-seven creations, w0 to w26, leave no room for another.
        for (int i = 0; i < 27; i++) run("cmd Steve waypoint w" + i);
        assertEquals("[Steve] Waypoint: You are not able to create more waypoints in alpha.", run("cmd Steve waypoint extra"));
        // Existing keys match in any case and open the editor, even at the cap.
        assertEquals("[Steve] opens Waypoint: w3", run("cmd Steve waypoint W3"));
    }

    @Test
    void adminCreatesWaypointFromLookedAtBlockAndOwnLocation() throws Exception {
        assertEquals("[Steve] Waypoint: You have created a new waypoint: spawn", createSpawn());
        assertEditorShowsSpawnAsCreated();
    }

    @Test
    void menuShowsUnlockedAndLockedEntries() throws Exception {
        createSpawn();
        // From 3.5 64 0.5, looking down, cave gets the block 3 63 0; only spawn's block is
        // clicked, so cave stays locked.
        run("tp Steve 3.5 64 0.5 0 90", "cmd Steve waypoint cave", "interact Steve 0 63 0", "cmd Steve waypoint");
        String menu = run("show Steve");
        assertTrue(menu.contains("Steve sees Waypoints"));
        // \d leaves the order of the two entries open.
        assertTrue(menu.matches("(?s).*: \\d\\. spawn, GRASS:0 x1, \\[Click to select this waypoint\\].*"));
        assertTrue(menu.matches("(?s).*: \\d\\. cave, INK_SACK:8 x1, \\[This waypoint is locked\\.\\].*"));

        // A non-admin's right click does nothing, and the cancelled click leaves the item in place.
        run("join Alex", "cmd Alex waypoint");
        // A right click opens the editor only for admins, so Alex's does nothing.
        assertEquals("", run("click Alex 0 right"));
        assertTrue(run("show Alex").contains("0: 1. "));
    }

    @Test
    void clickingWaypointBlockDiscoversItOnce() throws Exception {
        createSpawn();
        // A sixth word sends the interact with the off hand, which unlocks nothing.
        assertEquals("", run("interact Steve 0 63 0 off"));
        String discovered = run("interact Steve 0 63 0");
        // 0.5 63.5 0.5 is the centre of the block 0 63 0.
        assertTrue(discovered.contains("particle SPELL_WITCH x50 at world 0.5 63.5 0.5"));
        assertTrue(discovered.contains("sound BLOCK_NOTE_BELL pitch 2.0"));
        assertTrue(discovered.endsWith("[Steve] title: Waypoint! | You have unlocked the spawn waypoint."));
        // spawn is already unlocked, so a second click is silent.
        assertEquals("", run("interact Steve 0 63 0"));
    }

    @Test
    void teleportCountsDownThenMovesAndCoolsDown() throws Exception {
        createSpawn();
        // Moving away first lets the final position prove the teleport.
        run("interact Steve 0 63 0", "tp Steve 9.5 64 9.5", "cmd Steve waypoint");
        // 81 ticks bring all five countdown lines but not the move; the next 20 finish it, so it
        // lands between ticks 82 and 101 after the click.
        String countdown = run("click Steve 0 left", "tick 81");
        for (int seconds = 5; seconds >= 1; seconds--) {
            assertTrue(countdown.contains("Teleport commencing in " + seconds + " second(s)."));
        }
        assertFalse(countdown.contains("Teleported!"));
        assertTrue(run("tick 20").endsWith("[Steve] title: Teleported! | You have teleported to spawn!"));
        // Steve lands on spawn's location from createSpawn, facing yaw 0 and pitch 90.
        assertTrue(run("show Steve").startsWith("Steve at world 0.5 64.0 0.5 0.0 90.0"));

        // Clicking again at once hits the teleport cooldown.
        assertTrue(run("cmd Steve waypoint", "click Steve 0 left").contains("[Steve] Waypoint: You can teleport again in "));
        run("join Alex", "cmd Alex waypoint");
        assertEquals("[Alex] Waypoint: You have not unlocked the spawn waypoint.", run("click Alex 0 left"));
    }

    @Test
    void editorButtonsChangeTheWaypoint() throws Exception {
        createSpawn();
        run("interact Steve 0 63 0", "cmd Steve waypoint");
        // In the editor, slot 3 sets the icon, 4 the block, 5 the location, and 8 deletes the
        // waypoint.
        assertEquals("[Steve] opens Waypoint: spawn", run("click Steve 0 right"));
        assertEquals("[Steve] Waypoint: You must have an item in your hand", run("click Steve 3 left"));
        run("hold Steve WOOL 14", "cmd Steve waypoint spawn");
        assertEquals("[Steve] Waypoint: You have set a new icon for the waypoint.", run("click Steve 3 left"));
        run("tp Steve 7.5 64 2.5 0 90", "cmd Steve waypoint spawn");
        // Looking down from 7.5 64 2.5 picks the block 7 63 2.
        assertEquals("[Steve] Waypoint: You have set a new waypoint block location.", run("click Steve 4 left"));
        run("tp Steve 5.5 64 5.5 0 90", "cmd Steve waypoint spawn");
        assertEquals("[Steve] Waypoint: You have set the player teleport location.", run("click Steve 5 left"));

        // Set Block's lore shows the block, Set Location's the teleport target.
        run("cmd Steve waypoint spawn");
        String editor = run("show Steve");
        assertTrue(editor.contains("4: Set Block, EMERALD:0 x1, [, World: world, x: 7.0, y: 63.0, z: 2.0,"));
        assertTrue(editor.contains("5: Set Location, BOOK_AND_QUILL:0 x1, [, World: world, x: 5.5, y: 64.0, z: 5.5,"));

        // The icon keeps the held item's data value, 14.
        assertTrue(run("click Steve 0 left", "show Steve").contains("0: 1. spawn, WOOL:14 x1"));
        run("cmd Steve waypoint spawn", "click Steve 8 left");
        // After slot 8, nothing Steve sees mentions spawn.
        assertFalse(run("show Steve").contains("spawn"));
    }

    @Test
    void timerSpawnsParticlesAtWaypointBlocksEverySecond() throws Exception {
        createSpawn();
        // The timer starts with delay 0, so the first tick fires it; 19 silent ticks follow and
        // the 20th fires again, matching the period of 20.
        String first = run("tick 1");
        assertTrue(first.contains("particle SPELL x10 at world 0.5 63.5 0.5"));
        assertTrue(first.contains("particle PORTAL x5 at world 0.5 63.5 0.5"));
        assertEquals("", run("tick 19"));
        assertTrue(run("tick 1").contains("particle SPELL x10"));
    }

    @Test
    void quitSavesAndJoinLoadsUnlocks() throws Exception {
        createSpawn();
        // Quitting writes Alex's unlock to players.yml.
        run("join Alex", "interact Alex 0 63 0", "quit Alex");
        assertTrue(read("players").contains("- spawn"));
        // Rejoining reads it back, so spawn shows as unlocked.
        run("join Alex", "cmd Alex waypoint");
        assertTrue(run("show Alex").contains("0: 1. spawn, GRASS:0 x1"));
    }

    @Test
    void waypointsAndUnlocksOfPlayersWhoQuitSurviveRestart() throws Exception {
        createSpawn();
        run("hold Steve DIAMOND 3", "cmd Steve waypoint spawn", "click Steve 3 left");
        run("join Alex", "interact Alex 0 63 0", "quit Alex");
        // Stopping writes both the new DIAMOND 3 icon and Alex's unlock.
        stop();

        run("join Alex", "cmd Alex waypoint");
        assertTrue(run("show Alex").contains("0: 1. spawn, DIAMOND:3 x1"));
        // Each join makes a fresh player, so op has to be given again.
        run("join Steve", "op Steve");
        assertEditorShowsSpawnAsCreated();
    }

    @Test
    void messagesFileGetsDefaultsAndKeepsEdits() throws Exception {
        run();
        // Starting alone writes messages.yml with every default path.
        stop();
        String messages = read("messages");
        for (Message message : Message.values()) assertTrue(messages.contains(message.getPath() + ":"));

        Files.write(file("messages"), messages.replace("You have created a new waypoint", "Made").getBytes(StandardCharsets.UTF_8));
        // createSpawn starts a new server, which keeps the edited text and still appends the
        // waypoint name.
        assertEquals("[Steve] Waypoint: Made: spawn", createSpawn());
    }
}
