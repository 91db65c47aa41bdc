/*
 * Cuts a player's incoming damage, whatever its cause, to nine tenths while the TurtleShell.enable
 * config flag is true and iEAccessories.contains finds the turtle shell's display name for that
 * player.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class TurtleShell implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onDamage(EntityDamageEvent e) {
		// Events cancelled by an earlier handler are left alone.
		if (e.isCancelled()) return;
		if (!(e.getEntity() instanceof Player)) return;
		Player p = (Player) e.getEntity();
		if (!iEAccessories.getInstance().getConfig().getBoolean("TurtleShell.enable")) return;
		if (!iEAccessories.getInstance().contains(p, Item.turtleshell().getItemMeta().getDisplayName())) return;
		e.setDamage(e.getDamage() * 0.9);
	}

}
