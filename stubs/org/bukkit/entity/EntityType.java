// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.entity;

public enum EntityType {
	PRIMED_TNT(TNTPrimed.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}
