// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.command;

/**
 * Only a name; Bukkit's Command is abstract.
 */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
