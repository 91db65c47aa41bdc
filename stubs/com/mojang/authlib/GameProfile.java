// Stand-in of Mojang's authlib for iEAccessories, not the real library.
package com.mojang.authlib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.properties.Property;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final Map<String, Property> properties = new HashMap<String, Property>();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * A plain map: put replaces, where authlib's PropertyMap keeps both.
	 */
	public Map<String, Property> getProperties() {
		return properties;
	}
}
