/*
 * Drops the milk bucket accessory from dying cows with the configured chance. Each time a holder
 * is damaged by an entity, one harmful potion effect is stripped from them. The harmful set is the
 * eleven types in harmful_po, and one of the player's active effects of those types is removed at
 * random.
 */
package me.selledor.ieaccessories.iea;

import java.util.ArrayList;
import java.util.List;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Cow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MilkBucket implements Listener {
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("MilkBucket.enable")) return;
		if (e.getEntity() instanceof Cow) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("MilkBucket.dropchance");
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.milkbucket());
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.isCancelled()) return;
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("MilkBucket.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.milkbucket().getItemMeta().getDisplayName())) return;
			// player_po gathers the player's active effect types that appear in harmful_po;
			// effects outside that list are never touched.
			List<PotionEffectType> player_po = new ArrayList<PotionEffectType>();
			final List<PotionEffectType> harmful_po = new ArrayList<PotionEffectType>();
			harmful_po.add(PotionEffectType.BLINDNESS);
			harmful_po.add(PotionEffectType.CONFUSION);
			harmful_po.add(PotionEffectType.HARM);
			harmful_po.add(PotionEffectType.HUNGER);
			harmful_po.add(PotionEffectType.LEVITATION);
			harmful_po.add(PotionEffectType.POISON);
			harmful_po.add(PotionEffectType.SLOW);
			harmful_po.add(PotionEffectType.SLOW_DIGGING);
			harmful_po.add(PotionEffectType.UNLUCK);
			harmful_po.add(PotionEffectType.WEAKNESS);
			harmful_po.add(PotionEffectType.WITHER);
			for (PotionEffect pe : p.getActivePotionEffects())
				if (harmful_po.contains(pe.getType()))
					player_po.add(pe.getType());
			// With no harmful effect active nothing happens; otherwise the index from
			// FNumber.randomInt(0, size - 1) picks the one effect removed, so a player with poison
			// and wither loses one of them per hit.
			if (player_po.isEmpty()) return;
			p.removePotionEffect(player_po.get(FNumber.randomInt(0, player_po.size() - 1)));
		}
	}

}
