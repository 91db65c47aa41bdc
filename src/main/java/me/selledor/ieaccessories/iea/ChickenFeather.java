/*
 * Drops the chicken feather accessory from dying chickens with the ChickenFeather.dropchance
 * percentage, and halves fall damage for players whom iEAccessories.contains reports holding it,
 * while ChickenFeather.enable is set.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class ChickenFeather implements Listener {
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("ChickenFeather.enable")) return;
		if (e.getEntity() instanceof Chicken) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("ChickenFeather.dropchance");
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.chickenfeather());
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onFallDamage(EntityDamageEvent e) {
		if (e.isCancelled()) return;
		if (!(e.getEntity() instanceof Player)) return;
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("ChickenFeather.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.chickenfeather().getItemMeta().getDisplayName())) return;
			// The raw damage is halved, e.g. 7 fall damage becomes 3.5, and HIGH priority lets
			// later HIGHEST and MONITOR handlers see the reduced value.
			e.setDamage(e.getDamage() / 2);
		}
	}

}
