// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final UUID uuid;
	private boolean op, sneaking;
	private int foodLevel = 20;
	private float saturation = 5;
	private final Inventory inventory = Bukkit.createInventory(null, 36, "Inventory");
	private Inventory open;

	public Player(String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// No plugin.yml declares a permission, so Bukkit's default holds: operators have it
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Sends the command straight to dispatchCommand and fires no chat or command-preprocess event,
	 * as Bukkit would.
	 */
	public void chat(String message) {
		if (message.startsWith("/")) Bukkit.dispatchCommand(this, message.substring(1));
		else System.out.println("<" + name + "> " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null when nothing is open, unlike Bukkit, which then returns the player's own inventory
	 * view.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	/**
	 * Fires no InventoryOpenEvent, unlike Bukkit.
	 */
	public void openInventory(Inventory inv) {
		closeInventory();
		open = inv;
		System.out.println(name + " opens " + inv);
	}

	public void closeInventory() {
		Inventory inv = open;
		open = null;
		if (inv != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, inv));
	}

	// A click on a slot of the open inventory (its own slots first, then this player's); a shift click that nothing cancels moves the item across
	public void click(int slot, ClickType type) {
		Inventory from = slot < open.getSize() ? open : inventory;
		int index = from == open ? slot : slot - open.getSize();
		ItemStack current = from.getItem(index);
		InventoryClickEvent e = new InventoryClickEvent(this, open, type, current);
		Bukkit.getPluginManager().callEvent(e);
		Inventory to = from == open ? inventory : open;
		if (e.isCancelled() || type != ClickType.SHIFT_LEFT || current == null || to == null || to.firstEmpty() < 0) return;
		from.setItem(index, null);
		to.addItem(current);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
