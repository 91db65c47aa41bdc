/*
 * Pulls dropped item entities within 10 blocks toward a player holding the magnet accessory each
 * time that player starts sneaking.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FVec;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class Magnet implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onSneakToggle(PlayerToggleSneakEvent e) {
		// isSneaking still reports the state before the toggle, so the pull happens on pressing
		// sneak, not on releasing it.
		if (e.getPlayer().isSneaking()) return;
		if (!iEAccessories.getInstance().getConfig().getBoolean("Magnet.enable")) return;
		if (!iEAccessories.getInstance().contains(e.getPlayer(), Item.magnet().getItemMeta().getDisplayName())) return;
		// Each item is set to half the vector FVec.caculateV2L returns toward a point one block
		// above the player's feet.
		for (Entity en : e.getPlayer().getNearbyEntities(10,10,10)) {
			if (en instanceof org.bukkit.entity.Item)
				en.setVelocity(FVec.caculateV2L(en.getLocation(), e.getPlayer().getLocation().add(0,1,0)).multiply(0.5));
		}
	}
	
	
}
