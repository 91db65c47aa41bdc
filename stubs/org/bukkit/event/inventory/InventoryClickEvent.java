// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final ClickType click;
	private final ItemStack current;

	/**
	 * Unlike Bukkit, not cancellable and no clicked slot.
	 */
	public InventoryClickEvent(Player who, Inventory inventory, ClickType click, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.click = click;
		this.current = current;
	}

	public Player getWhoClicked() {
		return who;
	}

	// The open inventory, whichever slot was clicked
	public Inventory getInventory() {
		return inventory;
	}

	public ClickType getClick() {
		return click;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
