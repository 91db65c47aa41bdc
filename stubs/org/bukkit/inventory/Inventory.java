// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	// Empty slots hold null
	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item == null || item.getTypeId() == 0 ? null : item;
	}

	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++)
			if (contents[i] == null) return i;
		return -1;
	}

	/**
	 * Unlike Bukkit, this does not stack onto matching items and returns no leftovers, so a full
	 * inventory silently loses the item.
	 */
	public void addItem(ItemStack item) {
		int free = firstEmpty();
		if (free >= 0) setItem(free, item);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(name + " (" + contents.length + " slots)");
		for (int i = 0; i < contents.length; i++)
			if (contents[i] != null) s.append("\n  ").append(i).append(": ").append(contents[i]);
		return s.toString();
	}
}
