/*
 * Checks two failure paths of the leaderboard on a fresh device. With no network, opening the hole
 * shows a toast mentioning the network, no name reaches the stub server's board and
 * OrderBoard.data stays null. With the server shut down and the network back, asking again from
 * the time tab ends with the progress bar hidden and still no rows. The view is still on screen
 * state 20 with the menu scrolled to the hole, so the game loop survived.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.host.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class BoardErrorsTest {
	@Test
	public void withNoNetworkAToastAndNothingSentWithTheServerDownNoRowsAndNoCrash() throws Exception {
		// The stub server starts before the Host, so its proxy settings are in place before the
		// game makes any request.
		StubServer server = new StubServer();
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetUtil.checkNet returns false.
		shadowOf(cm).setActiveNetworkInfo(null);

		h.tap(320, 530); // the hole: its board opens by itself
		h.until("the toast", () -> ShadowToast.getLatestToast() != null, 20000);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("网络"));
		h.waitMs(1000);
		assertFalse(StubServer.get("http://www.update-host.example/importdata/top15.jsp").contains("Alice"));
		assertNull(OrderBoard.data);

		server.close(); // the server down, the network back
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
		h.tap(163, 262); // the time tab asks again
		// The progress bar being gone is what the test waits on before checking that no rows
		// arrived.
		h.until("the answer: no rows", () -> !h.activity.progressBar2.isShown(), 20000);
		assertNull(OrderBoard.data);
		h.waitMs(500);
		assertEquals(20, h.view.getScreenState()); // still in the hole, the loop alive
		// A menu y of -800 is the position openHole in HoleTest also waits for when the hole is
		// shown.
		assertTrue(h.view.menu.getY() == -800);
	}
}
