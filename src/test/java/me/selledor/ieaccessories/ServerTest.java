package me.selledor.ieaccessories;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;

// Each test starts the stand-in server afresh, with an empty plugins/ folder, and the player Steve online
public abstract class ServerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Player steve;

	@Before
	public void startServer() throws Exception {
		// Each test writes config and player files into an empty folder.
		delete(new File("plugins"));
		// Console output is kept per test so output() can search it.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.start();
		steve = Bukkit.join("Steve");
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a file or a missing path, ending the recursion.
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	protected String output() throws Exception {
		return out.toString("UTF-8");
	}

	protected void console(String command) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}

	protected void fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	// Edits config.yml and runs /eac reload
	protected void configure(String path, Object value) {
		iEAccessories.getInstance().getConfig().set(path, value);
		iEAccessories.getInstance().saveConfig();
		console("eac reload");
	}

	// Saves the accessories, from slot 1 on, into the player's accessories file, as closing /eac does
	protected void hold(Player p, ItemStack... accessories) {
		Inv inv = new Inv(p);
		// Keys "1" upward match the layout /eac writes; slot keys for earlier holds are not
		// removed here.
		for (int slot = 1; slot <= accessories.length; slot++) inv.config.set(slot + "", accessories[slot - 1]);
		inv.save();
	}
}
