/*
 * Checks what enabling leaves behind: a config.yml holding enable, name, lore and dropchance
 * defaults for every accessory, the registered listeners, and the help text.
 */
package me.selledor.ieaccessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.junit.Test;

public class PluginTest extends ServerTest {

	@Test
	public void enableWritesEveryDefaultAndRegistersTheListeners() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/iEAccessories/config.yml"));
		List<String> accessories = Arrays.asList("Apple", "ChickenFeather", "CreeperHead", "GoldenApple", "GoldenSkull", "Magnet", "MilkBucket", "TeddyBear", "TurtleShell", "WitherSkull");
		for (String a : accessories) {
			assertTrue(a, config.getBoolean(a + ".enable"));
			assertTrue(a, config.getString(a + ".name").startsWith("§5"));
			assertFalse(a, config.getStringList(a + ".lore").isEmpty());
			// Every accessory except GoldenApple, Magnet and TurtleShell is expected to have a
			// positive drop chance, and those three a chance of zero or less.
			assertEquals(a, !a.matches("GoldenApple|Magnet|TurtleShell"), config.getDouble(a + ".dropchance") > 0);
		}
		List<String> listeners = new ArrayList<String>();
		for (Listener l : Bukkit.getPluginManager().getListeners()) listeners.add(l.getClass().getSimpleName());
		assertTrue(listeners.containsAll(accessories) && listeners.contains("Listen"));
		// Eleven is the ten accessory listeners plus Listen, so no further listener may be
		// registered.
		assertEquals(11, listeners.size());
	}

	@Test
	public void helpPrintsTheFourCommands() throws Exception {
		console("eac help");
		// Each help line is matched as printed, colour code included.
		for (String line : new String[] {"/eac§f: Open accessories inventory", "/eac cheat§f: Open accessories cheat inventory", "/eac reload§f: Reload configuration", "/eac give <player> <accessories>§f: Give player item"})
			assertTrue(line, output().contains(line));
	}
}
