/*
 * Saves a player holding the golden apple accessory from a hit that would kill them. The damage is
 * cancelled, health is set to 1 and short regeneration and absorption are granted. One golden
 * apple is then taken from the player's Inv store.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Inv;
import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GoldenApple implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.isCancelled()) return;
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (!iEAccessories.getInstance().getConfig().getBoolean("GoldenApple.enable")) return;
			if (!iEAccessories.getInstance().contains(p, Item.goldenapple().getItemMeta().getDisplayName())) return;
			// Final damage, after armor and other reductions, is compared with current health, so
			// a hit equal to the remaining health also triggers the save.
			if (e.getFinalDamage() >= p.getHealth()) {
				p.closeInventory();
    			p.sendMessage("§2§oGolden Apple saved you from death...");
    			e.setCancelled(true);
    			p.setHealth(1);
    			// Existing regeneration and absorption are removed first, so the new 220-tick (11
    			// second) effects at amplifier 1 take their place.
    			p.removePotionEffect(PotionEffectType.REGENERATION);
    			p.removePotionEffect(PotionEffectType.ABSORPTION);
    			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 220, 1));
    			p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 220, 1));
    			Inv ai = new Inv(p);
    	    	// Same removal as for the creeper head: entries "1" to "9" are checked, and only
    	    	// the first item matching both display name and marker lore is deleted.
    	    	for (int loop = 1 ; loop <= 9 ; ++loop) {
    	    		ItemStack i = ai.config.getItemStack(loop + "");
    	    		if (i!=null && i.getTypeId()!=0)
    	    			if (i.getItemMeta().hasDisplayName() && i.getItemMeta().hasLore()) 
    	    				if (i.getItemMeta().getDisplayName().equals(Item.goldenapple().getItemMeta().getDisplayName()))
    	    					if (i.getItemMeta().getLore().contains("§0§kiEAc")) {
    	    						ai.delete(loop);
    	    						break;
    	    					}
    	    	}
			}
		}
	}
	
}
