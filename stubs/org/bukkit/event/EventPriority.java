// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event;

// Handlers run in this order
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
