// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.event;

// Every event here may be cancelled
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * In Bukkit only Cancellable events can be cancelled.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
