/*
 * Links the teddy bear accessory to baby zombies, and each handler first checks the
 * TeddyBear.enable flag. A dying baby zombie may drop the item after a roll against
 * TeddyBear.dropchance. A baby zombie's hit on a player, or its choice of a player as target, is
 * cancelled when the plugin's contains check passes for that player with the item's display name.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class TeddyBear implements Listener {
	
	private boolean isBabyZombie(Entity en) {
		return en instanceof Zombie && ((Zombie) en).isBaby();
	}
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("TeddyBear.enable")) return;
		if (isBabyZombie(e.getEntity())) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("TeddyBear.dropchance");
			// The draw lies in [0, 100), so dropchance is a percentage: 5 drops on about one death
			// in twenty, and 100 or more drops every time.
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.teddybear());
		}
	}
	
	/**
	 * MONITOR runs after every other priority, so damage that another handler has already
	 * cancelled is skipped below.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBabyZombieDamage(EntityDamageByEntityEvent e) {
		if (e.isCancelled()) return;
		if (e.getEntity() instanceof Player && isBabyZombie(e.getDamager())) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("TeddyBear.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.teddybear().getItemMeta().getDisplayName())) return;
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBabyZombieTarget(EntityTargetLivingEntityEvent e) {
		if (e.isCancelled()) return;
		if (e.getTarget() instanceof Player && isBabyZombie(e.getEntity())) {
			Player p = (Player) e.getTarget();
			if (!iEAccessories.getInstance().getConfig().getBoolean("TeddyBear.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.teddybear().getItemMeta().getDisplayName())) return;
			e.setCancelled(true);
		}
	}

}
