// Stand-in for the Bukkit server, not the real one. It reads plugin.yml from the class path, creates
// the plug-in's main class with its data folder and commands, enables it, runs console lines
// (see the README) until "stop" or end of input, then disables it. Everything players are sent or
// shown is printed as one plain line and kept in output.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static Server current;

    public final List<String> output = new ArrayList<>();
    private final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private final JavaPlugin plugin;
    private long tick;

    /**
     * Loads and enables the plug-in, with its data folder in pluginsFolder.
     */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        current = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) ->
                commands.put(name, new Command(String.valueOf(command.get("usage")))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
        log("Enabled " + description.get("name"));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) server.run(line);
        server.stop();
    }

    public static void log(String line) {
        System.out.println(line);
        current.output.add(line);
    }

    public static World getWorld(String name) {
        return current.world.getName().equals(name) ? current.world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Any size is accepted here, unlike the Bukkit server, which rejects a chest inventory whose
     * size is not a multiple of 9.
     */
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
    }

    /**
     * Only onDisable runs here; Bukkit, when disabling a plug-in, also cancels its tasks and
     * unregisters its listeners, which this stop leaves in place.
     */
    public void stop() {
        plugin.onDisable();
        log("Disabled");
    }

    /**
     * Runs one console line.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = players.get(words.length > 1 ? words[1] : "");
        if (player == null && words.length > 1 && !words[0].matches("join|block|tick") && !words[1].equals("console")) {
            log("No player " + words[1] + " is online");
            return;
        }
        try {
            switch (words[0]) {
                case "join":
                    player = new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0));
                    players.put(words[1], player);
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                    break;
                case "quit":
                    pluginManager.callEvent(new PlayerQuitEvent(player));
                    players.remove(words[1]);
                    break;
                case "op":
                    player.setOp(true);
                    break;
                case "tp":
                    player.teleport(new Location(world, number(words, 2), number(words, 3), number(words, 4),
                            (float) number(words, 5), (float) number(words, 6)));
                    break;
                case "block":
                    world.setType((int) number(words, 1), (int) number(words, 2), (int) number(words, 3), Material.valueOf(words[4]));
                    break;
                case "hold":
                    player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2]), 1, (short) number(words, 3)));
                    break;
                case "cmd":
                    commands.get(words[2]).execute(words[1].equals("console") ? console : player, words[2],
                            Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "click":
                    Inventory inventory = player.getOpenInventory();
                    if (inventory == null) throw new IllegalStateException(words[1] + " has no open inventory");
                    InventoryClickEvent click = new InventoryClickEvent(player, inventory, (int) number(words, 2), words[3].equals("right"));
                    pluginManager.callEvent(click);
                    // A click that nobody cancels takes the item out of its slot.
                    if (!click.isCancelled()) inventory.setItem(click.getRawSlot(), null);
                    break;
                case "interact":
                    pluginManager.callEvent(new PlayerInteractEvent(player, world.getBlockAt((int) number(words, 2),
                            (int) number(words, 3), (int) number(words, 4)), words.length > 5 ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
                    break;
                case "tick":
                    for (long n = (long) number(words, 1); n > 0; n--) tick();
                    break;
                case "show":
                    show(words[1], player);
                    break;
                default:
                    log("Unknown console line: " + line);
            }
        } catch (RuntimeException e) {
            log("Error: " + e);
        }
    }

    /**
     * The word at index as a number, 0 when the line is shorter.
     */
    private static double number(String[] words, int index) {
        return index < words.length ? Double.parseDouble(words[index]) : 0;
    }

    private void tick() {
        for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            if (task.getKey().isCancelled()) {
                tasks.remove(task.getKey());
            } else if (task.getValue()[0] <= tick) {
                task.getKey().run();
                task.getValue()[0] += task.getValue()[1];
            }
        }
        tick++;
    }

    private void show(String name, Player player) {
        log(name + " at " + player.getLocation() + ", holding " + player.getInventory().getItemInMainHand().getType()
                + ":" + player.getInventory().getItemInMainHand().getDurability());
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) return;
        log(name + " sees " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) log("  " + slot + ": " + inventory.getItem(slot));
        }
    }
}
