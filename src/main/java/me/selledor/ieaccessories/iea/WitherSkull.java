/*
 * Links the wither skull accessory to wither skeletons and to fire, and each handler first checks
 * the WitherSkull.enable flag. A dying wither skeleton may drop the item after a roll against
 * WitherSkull.dropchance. A player's fire, burning or lava damage is cancelled when the plugin's
 * contains check passes with the item's display name.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;

public class WitherSkull implements Listener {
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("WitherSkull.enable")) return;
		if (e.getEntity() instanceof WitherSkeleton) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("WitherSkull.dropchance");
			// A dropchance of 2.5 drops when the draw in [0, 100) is at most 2.5, which is about
			// one death in forty.
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.witherskull());
		}
	}
	
	@EventHandler
	public void onFireDamage(EntityDamageEvent e) {
		if (e.isCancelled()) return;
		if (!(e.getEntity() instanceof Player)) return;
		if (e.getCause() == DamageCause.FIRE || e.getCause() == DamageCause.FIRE_TICK || e.getCause() == DamageCause.LAVA) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("WitherSkull.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.witherskull().getItemMeta().getDisplayName())) return;
			e.setCancelled(true);
		}
	}

}
