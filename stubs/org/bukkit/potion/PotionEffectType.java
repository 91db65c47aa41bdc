// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
	ABSORPTION, BLINDNESS, CONFUSION, HARM, HUNGER, LEVITATION, POISON, REGENERATION, SLOW, SLOW_DIGGING, UNLUCK, WEAKNESS, WITHER
}
