// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory {

	public CraftingInventory(ItemStack... matrix) {
		// No result slot, unlike Bukkit.
		super(matrix.length, "Crafting");
		for (int i = 0; i < matrix.length; i++)
			setItem(i, matrix[i]);
	}

	public ItemStack[] getMatrix() {
		return getContents();
	}
}
