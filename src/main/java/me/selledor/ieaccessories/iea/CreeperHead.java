/*
 * Drops the creeper head accessory from dying creepers with the configured chance, and turns a
 * holder's death into a counted-down TNT blast at the death spot. On death, one marked creeper
 * head is first removed from the player's Inv store. A primed TNT is then spawned with a 200-tick
 * fuse and a visible name, which ten delayed tasks count down once per second.
 */
package me.selledor.ieaccessories.iea;

import me.selledor.ieaccessories.Inv;
import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class CreeperHead implements Listener {
	
	@EventHandler
	public void drop(EntityDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("CreeperHead.enable")) return;
		if (e.getEntity() instanceof Creeper) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("CreeperHead.dropchance");
			if (FNumber.randomDouble(0, 100) <= chance) e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), Item.creeperhead());
		}
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerDeath(PlayerDeathEvent e) {
		if (!iEAccessories.getInstance().getConfig().getBoolean("CreeperHead.enable")) return;
		if (!iEAccessories.getInstance().contains(e.getEntity(), Item.creeperhead().getItemMeta().getDisplayName())) return;
		Player p = e.getEntity();
		Inv ai = new Inv(p);
    	// Checks the Inv entries keyed "1" to "9" and deletes only the first item carrying both
    	// the creeper head's display name and the marker lore line, so a player holding two loses
    	// one.
    	for (int loop = 1 ; loop <= 9 ; ++loop) {
    		ItemStack i = ai.config.getItemStack(loop + "");
    		if (i!=null && i.getTypeId()!=0)
    			if (i.getItemMeta().hasDisplayName() && i.getItemMeta().hasLore()) 
    				if (i.getItemMeta().getDisplayName().equals(Item.creeperhead().getItemMeta().getDisplayName()))
    					if (i.getItemMeta().getLore().contains("§0§kiEAc")) {
    						ai.delete(loop);
    						break;
    					}
    	}
    	final TNTPrimed tnt = (TNTPrimed) p.getWorld().spawnEntity(p.getLocation(), EntityType.PRIMED_TNT);
    	tnt.setFuseTicks(200);
    	tnt.setCustomName("§c§l10");
    	tnt.setCustomNameVisible(true);
    	// Task number loop runs loop * 20 ticks after death and sets the name to 10 - loop, so the
    	// label reaches 0 at tick 200 when the fuse ends; isValid skips the update once the TNT is
    	// gone.
    	for (int loop = 1 ; loop <= 10 ; ++loop) {
    		final int fl = loop;
    		new BukkitRunnable() {
    			@Override
    			public void run() {
    				if (tnt.isValid()) tnt.setCustomName("§c§l" + (10 - fl));
    			}
    		}.runTaskLaterAsynchronously(iEAccessories.getInstance() , loop * 20);
    	}
	}
}
