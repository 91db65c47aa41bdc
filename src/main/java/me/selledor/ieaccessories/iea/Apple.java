/*
 * Gives players holding the apple accessory automatic eating. When their hunger drops, or when
 * they eat one of a fixed set of foods, eatFood takes food from their inventory with removeOne,
 * raises hunger with addFood and adds saturation with applySaturation. It repeats until no
 * remaining item fits the missing hunger. Every handler first checks the Apple.enable flag and
 * whether iEAccessories.contains reports the player holding an item named like Item.apple(). A
 * separate handler drops that apple item from broken leaves with a configured percentage chance.
 */
package me.selledor.ieaccessories.iea;

import java.util.Arrays;
import java.util.List;

import me.selledor.ieaccessories.Item;
import me.selledor.ieaccessories.iEAccessories;
import me.selledor.ieaccessories.util.FNumber;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Apple implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void drop(BlockBreakEvent e) {
		// At MONITOR priority this sees the final cancel state, so breaks that an earlier handler
		// cancelled give nothing.
		if (e.isCancelled()) return;
		if (!iEAccessories.getInstance().getConfig().getBoolean("Apple.enable")) return;
		if (!iEAccessories.getInstance().contains(e.getPlayer(), Item.apple().getItemMeta().getDisplayName())) return;
		// Only the two leaves materials qualify, and Apple.dropchance is compared with a roll from
		// FNumber.randomDouble(0, 100), so a chance of 5 passes whenever the roll is 5 or less.
		if (e.getBlock().getType() == Material.LEAVES || e.getBlock().getType() == Material.LEAVES_2) {
			double chance = iEAccessories.getInstance().getConfig().getDouble("Apple.dropchance");
			if (FNumber.randomDouble(0, 100) <= chance) e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), Item.apple());
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
    public void onItemConsume(PlayerItemConsumeEvent e) {
        if (!iEAccessories.getInstance().getConfig().getBoolean("Apple.enable")) return;
        if (!iEAccessories.getInstance().contains(e.getPlayer(), Item.apple().getItemMeta().getDisplayName())) return;
        if (e.isCancelled()) return;
        // Consuming an item whose numeric type id is in this list starts auto-eating, and if
        // eatFood eats anything the consumption itself is cancelled, so the held item is not used
        // up.
        List<Integer> foods = Arrays.asList(260,297,320,351,357,364,366,391,392,393,400,412,413,424,434,436);
        if (foods.contains(e.getItem().getTypeId())) e.setCancelled(eatFood(e.getPlayer()));
    }
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		if (!iEAccessories.getInstance().getConfig().getBoolean("Apple.enable")) return;
		if (!iEAccessories.getInstance().contains(p, Item.apple().getItemMeta().getDisplayName())) return;
		// f is the hunger still missing, measured from the event's new level; at 20 or above
		// nothing happens, otherwise the change is cancelled when eatFood ate something, leaving
		// the level eatFood set from the player's current level.
		int f = 20 - e.getFoodLevel();
		if (f <= 0) return;
		e.setCancelled(eatFood(p));
	}
	
	/**
	 * Takes one item from slot s: a stack of 2 or more shrinks by one, a single item becomes air,
	 * and an empty slot (null or type id 0) is left alone.
	 */
	private void removeOne(Inventory inv , int s) {
	    ItemStack i = inv.getItem(s);
	    if (i==null || i.getTypeId() == 0) return;
	    if (i.getAmount() > 1) {
	        i.setAmount(i.getAmount() - 1);
	    } else {
	        inv.setItem(s, new ItemStack(Material.AIR));
	    }
	}
	
	/**
	 * Adds up to amount points one at a time and stops at 20, so a level of 18 with amount 5 ends
	 * at 20.
	 */
	private void addFood(Player p , int amount) {
	    for (int loop = 1 ; loop <= amount && p.getFoodLevel() < 20 ;++loop) 
	        p.setFoodLevel(p.getFoodLevel() + 1);
	}
	
	// Eats the first inventory food that fits the missing hunger, then tries again; true if something was eaten
	private boolean eatFood(Player p) {
        // f is recomputed on every call, so each recursive call only looks for food that fits what
        // is still missing.
        int f = 20 - p.getFoodLevel();
        int slot = 0;
        // Slots are scanned in inventory order and the first item whose hunger value is no more
        // than f is eaten, even if a later item fits better; with f = 7, cooked beef (8) in slot 0
        // is skipped and bread (5) in slot 1 is eaten.
        for (ItemStack i : p.getInventory().getContents()) {
            if ( i == null || i.getTypeId() == 0 ) {
            } else if ( ( i.getType() == Material.BEETROOT || i.getType() == Material.POTATO ) && f >= 1) {
                removeOne(p.getInventory() , slot);
                addFood(p, 1);
                // The recursive call keeps eating until nothing fits, e.g. after the bread above f
                // is 2 and a cookie or melon could still go; its result is ignored because this
                // call has already eaten.
                eatFood(p);
                // Saturation is added after the recursion, so its cap uses the food level reached
                // after all the eating.
                applySaturation(p, i);
                return true;
            } else if ( ( i.getType() == Material.COOKIE || i.getType() == Material.MELON ) && f >= 2) {
                removeOne(p.getInventory() , slot);
                addFood(p, 2);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( i.getType() == Material.CARROT && f >= 3) {
                removeOne(p.getInventory() , slot);
                addFood(p, 3);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( i.getType() == Material.APPLE && f >= 4 ) {
                removeOne(p.getInventory() , slot);
                addFood(p, 4);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( ( i.getType() == Material.BAKED_POTATO || i.getType() == Material.BREAD || i.getType() == Material.COOKED_FISH || i.getType() == Material.COOKED_RABBIT ) && f >= 5) {
                removeOne(p.getInventory() , slot);
                addFood(p, 5);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( ( i.getType() == Material.BEETROOT_SOUP || i.getType() == Material.COOKED_CHICKEN || i.getType() == Material.COOKED_MUTTON || i.getType() == Material.MUSHROOM_SOUP ) && f >= 6 ) {
                removeOne(p.getInventory() , slot);
                addFood(p, 6);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( ( i.getType() == Material.GRILLED_PORK || i.getType() == Material.PUMPKIN_PIE || i.getType() == Material.COOKED_BEEF ) && f >= 8) {
                removeOne(p.getInventory(), slot);
                addFood(p, 8);
                eatFood(p);
                applySaturation(p, i);
                return true;
            } else if ( i.getType() == Material.RABBIT_STEW && f >= 10) {
                removeOne(p.getInventory(), slot);
                addFood(p, 10);
                eatFood(p);
                applySaturation(p, i);
                return true;
            }
                // slot advances for every entry that is not eaten, empty ones included, so it
                // stays equal to the index handed to removeOne.
                slot++;
            }
            // false means no item fitted, which leaves the calling event uncancelled.
            return false;
    }
    
    /**
     * Adds a fixed saturation bonus chosen by the eaten item's numeric type id, then caps
     * saturation at the current food level; food 16 with saturation 5 and a bonus of 12.8 gives
     * 17.8, cut to 16.
     */
    @SuppressWarnings("deprecation")
    private void applySaturation(Player p , ItemStack i) {
        int food = p.getFoodLevel();
        float satu = p.getSaturation();
        if (i.getTypeId() == 357) satu += 0.4;
        if (i.getTypeId() == 349) satu += 0.4;
        if (i.getTypeId() == 392) satu += 0.6;
        if (i.getTypeId() == 434) satu += 1.2;
        if (i.getTypeId() == 360) satu += 1.2;
        if (i.getTypeId() == 434) satu += 1.2;
        if (i.getTypeId() == 260) satu += 2.4;
        if (i.getTypeId() == 391) satu += 3.6;
        if (i.getTypeId() == 400) satu += 3.6;
        if (i.getTypeId() == 393) satu += 6;
        if (i.getTypeId() == 297) satu += 6;
        if (i.getTypeId() == 350) satu += 6;
        if (i.getTypeId() == 412) satu += 6;
        if (i.getTypeId() == 436) satu += 7.2;
        if (i.getTypeId() == 366) satu += 7.2;
        if (i.getTypeId() == 282) satu += 7.2;
        if (i.getTypeId() == 424) satu += 9.6;
        if (i.getTypeId() == 350) satu += 9.6;
        if (i.getTypeId() == 413) satu += 12;
        if (i.getTypeId() == 320) satu += 12.8;
        if (i.getTypeId() == 364) satu += 12.8;
        if (satu > food) satu = food;
        p.setSaturation(satu);
	}
}
