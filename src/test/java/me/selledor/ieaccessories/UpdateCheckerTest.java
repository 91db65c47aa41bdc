/*
 * Checks that the update check reports a different version found on the update server and stays
 * quiet when it equals the running one.
 */
package me.selledor.ieaccessories;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import updates.UpdateServer;

public class UpdateCheckerTest extends ServerTest {

	// The console's output once the check, 60 ticks after enable, has asked a stand-in update server answering version
	private String checkAgainst(String version) throws Exception {
		HttpServer server = UpdateServer.start(0, version);
		// The local server becomes the HTTP proxy on the free port that start(0, …) was given, so
		// the plugin's request reaches it whatever host it asks.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			// 3600 ms covers the 3 seconds of 60 ticks at 20 per second, with time to spare.
			Thread.sleep(3600);
			return output();
		} finally {
			server.stop(0);
			System.clearProperty("http.proxyHost");
		}
	}

	@Test
	public void anotherVersionIsReported() throws Exception {
		assertTrue(checkAgainst("9.9").contains("The updater found a updater: 9.9 (Running 1.0)"));
	}

	@Test
	public void theRunningVersionIsNotReported() throws Exception {
		assertFalse(checkAgainst(iEAccessories.getInstance().getDescription().getVersion()).contains("The updater found"));
	}
}
