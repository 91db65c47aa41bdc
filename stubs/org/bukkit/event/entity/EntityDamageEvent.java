// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		ENTITY_ATTACK, FALL, FIRE, FIRE_TICK, LAVA
	}

	private final Entity entity;
	private final DamageCause cause;
	private double damage;
	private final double armour;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this(entity, cause, damage, 0);
	}

	// armour: the share of the damage that the entity's armour takes off
	public EntityDamageEvent(Entity entity, DamageCause cause, double damage, double armour) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
		this.armour = armour;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	/**
	 * Damage times (1 - armour); Bukkit's sums its damage modifiers.
	 */
	public double getFinalDamage() {
		return damage * (1 - armour);
	}
}
