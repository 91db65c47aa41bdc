// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// The server: one plug-in, one world, the players online, and a console
public final class Bukkit {
	private static JavaPlugin plugin;
	private static PluginManager pluginManager;
	private static World world;
	private static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * The holder argument is ignored, unlike Bukkit, where the inventory keeps it as its holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Only a full name matches, ignoring case, unlike Bukkit, which also falls back to the closest
	 * name that starts with the given text.
	 */
	public static Player getPlayer(String name) {
		for (Player p : players.values())
			if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	// Starts afresh: loads the plug-in that plugin.yml on the class path names and enables it
	public static JavaPlugin start() throws ReflectiveOperationException {
		pluginManager = new PluginManager();
		world = new World();
		players.clear();
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(Bukkit.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// A player joins the world, or is found there
	public static Player join(String name) {
		Player p = players.get(name);
		if (p == null) {
			p = new Player(name);
			p.teleport(new Location(world, 0, 64, 0));
			world.getEntities().add(p);
			players.put(name, p);
		}
		return p;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (!plugin.getDescription().getCommands().containsKey(words[0])) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// The console: "op NAME", "NAME: eac ...", "NAME: click SLOT [NUMBER_KEY]", "NAME: close"; any other line is the console's command
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				String[] words = line.trim().split(" +");
				if (words[0].equals("op") && words.length == 2) {
					join(words[1]).setOp(true);
				} else if (words[0].endsWith(":")) {
					Player p = join(words[0].substring(0, words[0].length() - 1));
					if (words[1].equals("click")) p.click(Integer.parseInt(words[2]), words.length > 3 ? ClickType.valueOf(words[3]) : ClickType.SHIFT_LEFT);
					else if (words[1].equals("close")) p.closeInventory();
					else p.chat("/" + line.substring(line.indexOf(':') + 1).trim());
				} else if (!line.trim().isEmpty()) {
					dispatchCommand(console, line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
