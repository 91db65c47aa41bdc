// Stand-in of the MCStats client for iEAccessories: its statistics server is not rebuilt, so nothing is sent.
package me.selledor.ieaccessories.org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		System.out.println("[Metrics] " + plugin.getDescription().getName() + ": started (stand-in, sends nothing)");
		return true;
	}
}
