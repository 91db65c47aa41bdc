/*
 * Wraps one ItemStack for chained edits: each setter reads the stack's meta, changes it, writes it
 * back with setItemMeta and returns this. toItemStack returns the wrapped stack itself, not a
 * copy.
 */
package me.selledor.ieaccessories.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FItem {
	private ItemStack item;

	public FItem(Material material) {
		this(new ItemStack(material));
	}

	public FItem(ItemStack item) {
		this.item = item;
	}

	public FItem setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	public FItem setLore(List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
		return this;
	}

	public FItem addLore(String line) {
		// Copies the existing lore before adding, so the meta's own list is not edited in place.
		List<String> lore = item.getItemMeta().hasLore() ? new ArrayList<String>(item.getItemMeta().getLore()) : new ArrayList<String>();
		lore.add(line);
		return setLore(lore);
	}

	public FItem addEnchant(Enchantment enchantment, int level) {
		ItemMeta meta = item.getItemMeta();
		// Passing true lets the level go past the enchantment's usual maximum.
		meta.addEnchant(enchantment, level, true);
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack toItemStack() {
		return item;
	}
}
