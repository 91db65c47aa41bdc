// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.entity;

public class Cow extends LivingEntity {
}
