// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit;

/**
 * Only a few of Bukkit's materials.
 */
public enum Material {
	AIR(0), LEAVES(18), LEAVES_2(161), CARROT(141), POTATO(142), APPLE(260), BAKED_POTATO(393), MUSHROOM_SOUP(282), FEATHER(288),
	BREAD(297), GRILLED_PORK(320), COOKED_FISH(350), COOKIE(357), MELON(360), COOKED_BEEF(364), COOKED_CHICKEN(366),
	SKULL_ITEM(397), PUMPKIN_PIE(400), COOKED_RABBIT(412), RABBIT_STEW(413), COOKED_MUTTON(424), BEETROOT(434),
	BEETROOT_SOUP(436), GREEN_RECORD(2257);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
