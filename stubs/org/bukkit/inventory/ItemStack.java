// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Returns the stack's own meta object, so edits show even without setItemMeta, unlike Bukkit,
	 * which hands out a copy on each call and copies again on set.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	// As the server writes it into a YAML file
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", "org.bukkit.inventory.ItemStack");
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", damage);
		if (meta != null) map.put("meta", meta.serialize());
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"), ((Integer) map.get("damage")).shortValue());
		if (map.get("meta") != null) item.getItemMeta().deserialize((Map<String, Object>) map.get("meta"));
		return item;
	}

	@Override
	public String toString() {
		return type + (damage == 0 ? "" : ":" + damage) + " x" + amount + (meta == null ? "" : meta.toString());
	}
}
