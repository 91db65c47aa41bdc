// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	// Runs the task delay ticks (50 ms each) later on a thread of its own
	public void runTaskLaterAsynchronously(JavaPlugin plugin, final long delay) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(delay * 50);
				} catch (InterruptedException e) {
					return;
				}
				BukkitRunnable.this.run();
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
