// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type.getEntityClass());
	}

	/**
	 * Spawns the item exactly at the location, unlike Bukkit, which adds a small random offset.
	 */
	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = spawn(location, Item.class);
		item.setItemStack(stack);
		return item;
	}
}
