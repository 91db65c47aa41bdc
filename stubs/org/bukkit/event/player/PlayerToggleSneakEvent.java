// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerToggleSneakEvent extends Event {
	private final Player player;

	/**
	 * Bukkit also reports isSneaking.
	 */
	public PlayerToggleSneakEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
