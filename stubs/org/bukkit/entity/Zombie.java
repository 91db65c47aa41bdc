// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.entity;

public class Zombie extends LivingEntity {
	private boolean baby;

	public boolean isBaby() {
		return baby;
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}
}
