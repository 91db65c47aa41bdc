// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<String, Object> enchants = new LinkedHashMap<String, Object>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	/**
	 * Returns the stored list, so editing it changes the lore, unlike Bukkit, which returns a
	 * copy.
	 */
	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment.name(), level);
		return true;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (displayName != null) map.put("display-name", displayName);
		if (lore != null) map.put("lore", lore);
		if (!enchants.isEmpty()) map.put("enchants", enchants);
		return map;
	}

	@SuppressWarnings("unchecked")
	public void deserialize(Map<String, Object> map) {
		displayName = (String) map.get("display-name");
		lore = (List<String>) map.get("lore");
		if (map.get("enchants") != null) enchants.putAll((Map<String, Object>) map.get("enchants"));
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (lore == null ? "" : " " + lore) + (enchants.isEmpty() ? "" : " " + enchants);
	}
}
