/*
 * Drives /eac and its subcommands as a player or the console would, checking which inventory
 * opens, what clicks in it do, what is saved to each player's accessories file and what is
 * printed.
 */
package me.selledor.ieaccessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CommandTest extends ServerTest {

	private String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	@Test
	public void eacOpensTheAccessoriesMadeEmptyOnFirstUse() {
		steve.chat("/eac");
		assertEquals("§6Accessories", steve.getOpenInventory().getName());
		assertEquals(9, steve.getOpenInventory().getSize());
		// The file is named by the player's UUID and stores slots under keys 1 to 9, each AIR
		// until something is put there.
		FileConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/iEAccessories/player/" + steve.getUniqueId() + ".yml"));
		for (int i = 1; i <= 9; i++) assertEquals(Material.AIR, file.getItemStack(i + "").getType());
	}

	@Test
	public void accessoriesInventoryTakesOnlyAccessoriesAndSavesThem() {
		steve.getInventory().addItem(new ItemStack(Material.BREAD));
		console("eac give Steve magnet");
		steve.chat("/eac");
		Inventory inv = steve.getOpenInventory();
		InventoryClickEvent key = new InventoryClickEvent(steve, inv, ClickType.NUMBER_KEY, steve.getInventory().getItem(1));
		fire(key);
		assertTrue(key.isCancelled());
		// Shift-clicking outside the 9-slot view must leave the bread in Steve's slot 0, while the
		// next click is expected to put the given magnet in.
		steve.click(9, ClickType.SHIFT_LEFT);
		assertEquals(Material.BREAD, steve.getInventory().getItem(0).getType());
		steve.click(10, ClickType.SHIFT_LEFT);
		// Closing the view saves it, so contains then finds the magnet, and reopening shows it in
		// the first slot, stored under key 1.
		steve.closeInventory();
		assertTrue(iEAccessories.getInstance().contains(steve, "§5Magnet"));
		steve.chat("/eac");
		assertEquals("§5Magnet", name(steve.getOpenInventory().getItem(0)));
	}

	@Test
	public void openShowsAnotherPlayersAccessoriesReadOnly() {
		hold(steve, Item.magnet());
		Player alex = Bukkit.join("Alex");
		alex.chat("/eac open Steve");
		// The grey title marks the read-only view; a shift-click there takes nothing into Alex's
		// inventory.
		assertEquals("§7Accessories", alex.getOpenInventory().getName());
		alex.click(0, ClickType.SHIFT_LEFT);
		assertEquals("§5Magnet", name(alex.getOpenInventory().getItem(0)));
		assertNull(alex.getInventory().getItem(0));
	}

	@Test
	public void cheatShowsEveryAccessoryAndRefreshesOnlyForOperators() {
		steve.setOp(true);
		steve.chat("/eac cheat");
		Inventory inv = steve.getOpenInventory();
		assertEquals("§6Accessories Items", inv.getName());
		// The cheat view lists all ten accessories in this order, each with the §0§kiEAc line in
		// its lore.
		String[] names = {"Apple", "Chicken Feather", "Creeper Head", "Golden Apple", "Golden Skull", "Magnet", "Milk Bucket", "Teddy Bear", "Turtle Shell", "Wither Skull"};
		for (int i = 0; i < names.length; i++) {
			assertEquals("§5" + names[i], name(inv.getItem(i)));
			assertTrue(inv.getItem(i).getItemMeta().getLore().contains("§0§kiEAc"));
		}
		// Slot 53 holds Refresh; clicking it replaces the open inventory with a new one of the
		// same title.
		assertEquals("§fRefresh", name(inv.getItem(53)));
		steve.click(53, ClickType.SHIFT_LEFT);
		assertNotSame(inv, steve.getOpenInventory());
		assertEquals("§6Accessories Items", steve.getOpenInventory().getName());
		Player alex = Bukkit.join("Alex");
		// c is accepted as the cheat subcommand, but a non-operator gets no inventory.
		alex.chat("/eac c");
		assertNull(alex.getOpenInventory());
	}

	@Test
	public void reloadMakesItemsFollowTheEditedConfig() throws Exception {
		File file = new File("plugins/iEAccessories/config.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Magnet.name", "&5Lodestone");
		config.save(file);
		// The reload re-reads config.yml and turns the & colour code of the edited name into §.
		console("eac reload");
		assertEquals("§5Lodestone", name(Item.magnet()));
	}

	@Test
	public void giveAddsTheItemForOperatorsOnly() throws Exception {
		steve.setOp(true);
		Player alex = Bukkit.join("Alex");
		steve.chat("/eac give Alex turtleshell");
		assertEquals("§5Turtle Shell", name(alex.getInventory().getItem(0)));
		assertTrue(output().contains("[to Steve] [§ciEAccessories§f] §aItem added!"));
		// An unknown item name lists the available ones, an offline target is reported, and a
		// non-operator's give adds nothing and sends no reply.
		steve.chat("/eac give Alex ring");
		assertTrue(output().contains("[to Steve] §2Items available:"));
		steve.chat("/eac give Herobrine magnet");
		assertTrue(output().contains("§fHerobrine§c is not online!"));
		alex.chat("/eac give Alex magnet");
		assertNull(alex.getInventory().getItem(1));
		assertFalse(output().contains("[to Alex]"));
	}
}
