// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.inventory;

/**
 * Bukkit has many more click types.
 */
public enum ClickType {
	SHIFT_LEFT, NUMBER_KEY
}
