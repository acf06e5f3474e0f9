// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, keeps players, commands and
// tasks, and reads console lines from standard input (main).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<String> ran = new ArrayList<>(); // command lines that no plugin handles
	public final CommandSender console = new CommandSender("console");
	final PluginManager pluginManager = new PluginManager();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long tick;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) commands.put(name, new Command(name));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.folder = new File(pluginsFolder, (String) yml.get("name"));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Here owner is ignored and size goes unchecked. Bukkit keeps owner as the inventory's holder
	 * and rejects a size that is not a multiple of 9.
	 */
	public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	public void schedule(Runnable task, long delay) { tasks.put(task, tick + Math.max(1, delay)); }

	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	/** Runs a plugin command and gives its executor's answer; any other line is printed and kept. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		// Lines that match no plugin command are only recorded and printed, so a ban line has no
		// effect here. A real server runs its built-in commands.
		ran.add(line);
		System.out.println(sender.getName() + " ran: " + line);
		return false;
	}

	/** One console line; answers the command's answer, or for click and hit whether it was cancelled. */
	public boolean run(String line) {
		String[] w = line.split(" ");
		Player p = players.get(w.length > 1 ? w[1] : "");
		String rest = line.substring(line.indexOf(' ') + 1);
		switch (w[0]) {
		case "join":
			players.put(w[1], p = new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			pluginManager.callEvent(new PlayerJoinEvent(p));
			return true;
		case "console":
			return dispatch(console, rest);
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(p);
			pluginManager.callEvent(click);
			return told(line, click.cancelled);
		case "close":
			p.closeInventory();
			return true;
		case "hit":
			Entity attacker = players.containsKey(w[1]) ? p : new Entity(w[1]);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(attacker, players.get(w[2]));
			pluginManager.callEvent(hit);
			return told(line, hit.cancelled);
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(w[1]);
			return true;
		default:
			return dispatch(players.get(w[0]), rest.substring(1));
		}
	}

	static boolean told(String line, boolean cancelled) {
		System.out.println(line + (cancelled ? ": cancelled" : ": goes through"));
		return cancelled;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; server.tick()) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
