// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

// The head's owner lives in a private field, as on the server
public class SkullMeta extends ItemMeta {
	@SuppressWarnings("unused")
	private GameProfile profile;
}
