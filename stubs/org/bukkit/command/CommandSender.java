// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean isOp();

	boolean hasPermission(String permission);
}
