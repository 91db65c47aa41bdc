/*
 * Builds the plugin's accessory items from the shared config. Each factory starts from a textured
 * skull, or a feather for chickenfeather, and takes its name and lore from the config section
 * named after the accessory. It turns '&' in the name into the '§' colour code and appends two
 * hidden lore lines. The last of these, "§0§kiEAc", is the marker Listen looks for when it blocks
 * placing, eating and crafting with these items. config must be set before any factory is called.
 */
package me.selledor.ieaccessories;

import me.selledor.ieaccessories.util.FItem;
import me.selledor.ieaccessories.util.FNumber;
import me.selledor.ieaccessories.util.FSkull;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class Item {

	/**
	 * Shared by every factory and null until it is assigned elsewhere; calling a factory before
	 * that throws a NullPointerException at config.getString.
	 */
	static FileConfiguration config = null;

	/**
	 * getString yields null when "WitherSkull.name" is absent, and the replace call then throws.
	 * The lore list is passed on without the '&' replacement used for the name. The first hidden
	 * line adds a number from FNumber.randomInt(100000000, 999999999), so two items built from the
	 * same entry almost always carry different lore.
	 */
	public static ItemStack witherskull() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/670216837b883c9f66e64d36cf2ad1e1c56b7a1168f8a8ee6daa62a1defe32"))
				.setName(config.getString("WitherSkull.name").replace('&', '§'))
				.setLore(config.getStringList("WitherSkull.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack apple() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/35e2e0959712dcd3357cc3cea85f99b3fd8097855c754b9b171f963514225d"))
				.setName(config.getString("Apple.name").replace('&', '§'))
				.setLore(config.getStringList("Apple.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack creeperhead() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/3f8d91585bfaea1d0beb1b1b4e5f9876296399a9fe5ac93d319fa21273bc0"))
				.setName(config.getString("CreeperHead.name").replace('&', '§'))
				.setLore(config.getStringList("CreeperHead.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	/**
	 * This is the only factory not built on a skull. It starts from a plain feather, then follows
	 * the same name, lore and marker steps.
	 */
	public static ItemStack chickenfeather() {
		return new FItem(Material.FEATHER)
				.setName(config.getString("ChickenFeather.name").replace('&', '§'))
				.setLore(config.getStringList("ChickenFeather.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack teddybear() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/d5f5bf8510ffcd3a5e9d7825b64333a121d561fe2cdd767c7e18b8cc521b6"))
				.setName(config.getString("TeddyBear.name").replace('&', '§'))
				.setLore(config.getStringList("TeddyBear.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack magnet() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/aba8ebc4c6a81730947499bf7e1d5e73fed6c1bb2c051e96d35eb16d24610e7"))
				.setName(config.getString("Magnet.name").replace('&', '§'))
				.setLore(config.getStringList("Magnet.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack goldenapple() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/22868ec6dbdbb6becf698da136e7a6cd28e19314796ce26a3f67d6ab656eb219"))
				.setName(config.getString("GoldenApple.name").replace('&', '§'))
				.setLore(config.getStringList("GoldenApple.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack goldenskull() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/4ad0476e8671696af3a8949afa2a814b9bdde65eccd1a8b593aeeff5a0318d"))
				.setName(config.getString("GoldenSkull.name").replace('&', '§'))
				.setLore(config.getStringList("GoldenSkull.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	public static ItemStack milkbucket() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/d7ab62fb77189352541dd95a8ee7e3631f7c1658f463f661680c283493d8a"))
				.setName(config.getString("MilkBucket.name").replace('&', '§'))
				.setLore(config.getStringList("MilkBucket.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

	/**
	 * Follows the same pattern, keyed on "TurtleShell". A new accessory needs its own config
	 * section and a factory that keeps the "§0§kiEAc" line, or Listen will not treat it as an
	 * accessory.
	 */
	public static ItemStack turtleshell() {
		return new FItem(FSkull.getSkull("http://textures.minecraft.net/texture/664698fea5ec3f2fd7db7a8e3f4e989a1716035c2bd3666434ba1af58157"))
				.setName(config.getString("TurtleShell.name").replace('&', '§'))
				.setLore(config.getStringList("TurtleShell.lore"))
				.addLore("§0§k" + FNumber.randomInt(100000000, 999999999)).addLore("§0§kiEAc")
				.toItemStack();
	}

}
