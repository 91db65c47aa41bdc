// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;

/**
 * Bukkit's extends InventoryClickEvent; this one doesn't.
 */
public class CraftItemEvent extends Event {
	private final CraftingInventory inventory;

	public CraftItemEvent(CraftingInventory inventory) {
		this.inventory = inventory;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}
}
