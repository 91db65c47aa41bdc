// Stand-in of Mojang's authlib for iEAccessories, not the real library.
package com.mojang.authlib.properties;

/**
 * No getters, unlike authlib's Property.
 */
public class Property {
	private final String name, value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
