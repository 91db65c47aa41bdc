/*
 * Drops the golden skull accessory from dying skeletons with the configured percentage chance, and
 * keeps skeletons from harming players who hold it. A skeleton's attempt to target a holder is
 * cancelled, and so is any damage event whose damager is a skeleton.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class GoldenSkull implements Listener {
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("GoldenSkull.enable")) return;
		if (e.getEntity() instanceof Skeleton) {
			final double chance = iEAccessories.getInstance().getConfig().getDouble("GoldenSkull.dropchance");
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.goldenskull());
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onSkeletonDamage(EntityDamageByEntityEvent e) {
		// Runs at MONITOR and acts only on hits that are not already cancelled; the damager must
		// be the skeleton entity itself for the check to match.
		if (e.isCancelled()) return;
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Skeleton) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("GoldenSkull.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.goldenskull().getItemMeta().getDisplayName())) return;
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onSkeletonTarget(EntityTargetLivingEntityEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("GoldenSkull.enable")) return;
		if (e.isCancelled()) return;
		// Only skeletons choosing a holder as target are stopped; every other targeting goes
		// ahead.
		if (e.getTarget() instanceof Player && e.getEntity() instanceof Skeleton) {
			Player p = (Player) e.getTarget();
			if (!iEAccessories.getInstance().getConfig().getBoolean("GoldenSkull.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.goldenskull().getItemMeta().getDisplayName())) return;
			e.setCancelled(true);
		}
	}

}
