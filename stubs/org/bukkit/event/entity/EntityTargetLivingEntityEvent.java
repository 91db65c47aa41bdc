// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityTargetLivingEntityEvent extends Event {
	private final Entity entity;
	private final LivingEntity target;

	/**
	 * Unlike Bukkit, no target reason, not cancellable.
	 */
	public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target) {
		this.entity = entity;
		this.target = target;
	}

	public Entity getEntity() {
		return entity;
	}

	public LivingEntity getTarget() {
		return target;
	}
}
