/*
 * Enforces the accessory rules through Bukkit events. Inventory clicks are sorted by inventory
 * title: one view is read-only, one offers a refresh button, and the "§6Accessories" view is
 * written back slot by slot into the player's Inv file, as it also is when that view closes. Items
 * whose lore holds the "§0§kiEAc" marker cannot be placed (except one named "§5Log"), eaten, or
 * used as crafting ingredients.
 */
package me.selledor.ieaccessories;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class Listen implements Listener{

	@EventHandler
	public void click(InventoryClickEvent e) {
		if(e.getInventory().getName().equals("§7Accessories")){
			e.setCancelled(true);
		}
		// Clicking the item named "§fRefresh" runs "/eac c" as the player. A missing item or meta
		// throws inside the try and is ignored, and the method returns here in every case.
		if (e.getInventory().getName().equals("§6Accessories Items")) {

			Player p = (Player) e.getWhoClicked();
			try{
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§fRefresh")){
					e.setCancelled(true);
					p.chat("/eac c");
				}
			}catch (Exception c) {}
			return;
		} 
		

		if (e.getInventory().getName().equals("§6Accessories")) {
			if(e.getClick() == ClickType.NUMBER_KEY){
				e.setCancelled(true);
				return;
			}
			Player p = (Player) e.getWhoClicked();
			Inv i = new Inv(p);

			// Only marked items with both a display name and lore may be moved; a click on any
			// other non-air item is cancelled.
			if(e.getCurrentItem() != null){
				if(e.getCurrentItem().getTypeId() != 0){
					if(e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().hasLore()){
						if (!e.getCurrentItem().getItemMeta().getLore().contains("§0§kiEAc")){
							e.setCancelled(true);
						}
					}else{
						e.setCancelled(true);
					}
				} 
			}


			// Bukkit fires the click before the inventory changes, so this stores the contents as
			// they were, and the close handler stores the final state. Slot numbers start at 1 to
			// match Inv's keys, and null or air becomes AIR.
			int slot = 1;
			for (ItemStack content : e.getInventory().getContents()) {
				if ((content==null)){
					i.config.set(slot + "", new ItemStack(Material.AIR));
					i.save();
				} else {
					if (content.getTypeId() == 0){
						i.config.set(slot + "", new ItemStack(Material.AIR));
						i.save();
					} else {
						i.config.set(slot + "", content);
						i.save();
					}
				}
				slot += 1;
			}
			return;
		}
	}
	
	@EventHandler
	public void close(InventoryCloseEvent e) {
		if (e.getInventory().getName().equals("§6Accessories")) {

			Player p = (Player) e.getPlayer();
			Inv i = new Inv(p);
			int slot = 1;
			for (ItemStack content : e.getInventory().getContents()) {
				if ((content==null)){
					i.config.set(slot + "", new ItemStack(Material.AIR));
					i.save();
				} else {
					if (content.getTypeId() == 0){
						i.config.set(slot + "", new ItemStack(Material.AIR));
						i.save();
					} else {
						i.config.set(slot + "", content);
						i.save();
					}
				}
				slot += 1;
			}
			return;
		}
	}

	@EventHandler(priority=EventPriority.LOWEST)
	public void place(BlockPlaceEvent e){
		// Runs at LOWEST priority, so it is called before handlers at higher priorities. An item
		// without meta or lore throws inside the try and is let through.
		ItemStack i = e.getItemInHand();
		try{
			if (!i.getItemMeta().getLore().contains("§0§kiEAc")){
				return;
			}else{
				if (!i.getItemMeta().getDisplayName().equals("§5Log")) {
					e.setCancelled(true);
				}else{
					return;
				}
			}
		}catch(Exception c){return;}
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void consume(PlayerItemConsumeEvent e){
		ItemStack i = e.getItem();
		try{
			if (i.getItemMeta().getLore().contains("§0§kiEAc"))
				e.setCancelled(true);
		}catch(Exception c){}
	}

	@EventHandler
	public void craft(CraftItemEvent e){
		for (ItemStack i : e.getInventory().getMatrix()) {
			try{
				if (i.getItemMeta().getLore().contains("§0§kiEAc"))
					e.setCancelled(true);
			}catch(Exception c){}
		}
	}

}
