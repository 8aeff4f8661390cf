/*
 * Visits each screen reached from the menu and returns with Back. The sky and the hole are told
 * apart by menu.getY(), and the shop and level select by getScreenState(). It then checks the exit
 * dialog: its second button closes it and the menu still works. OK calls System.exit, which a
 * temporary SecurityManager turns into an exception, so the test can check status 0 and that the
 * activity is finishing.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class MenuTest {
	@Test
	public void eachScreenOpensAndReturnsAndBackAsksBeforeExit() {
		Device.wipe();
		Host host = new Host();
		host.firstUser("Alice");

		host.tap(150, 370); // the sky
		// The sky slides the menu to y 800 and the hole to -800; at 0 the menu is back in view.
		host.until("the sky", () -> host.view.menu.getY() == 800, 20000);
		host.back();
		host.until("the menu from the sky", () -> host.view.menu.getY() == 0, 20000);

		host.tap(320, 530); // the achievements hole
		host.until("the hole", () -> host.view.menu.getY() == -800, 20000);
		// Gives the leaderboard time to open on its own, so the first Back closes it.
		host.waitMs(1500);
		host.back(); // closes the leaderboard that opens by itself
		host.waitMs(1000);
		host.back();
		host.until("the menu from the hole", () -> host.view.menu.getY() == 0, 20000);

		host.tap(150, 530); // the shop
		host.until("the shop", () -> host.view.getScreenState() == 13, 20000);
		host.back();
		host.until("the menu from the shop", () -> host.view.getScreenState() == 20, 20000);

		host.tap(320, 370); // level select
		host.until("level select", () -> host.view.getScreenState() == 11, 20000);
		host.back();
		host.until("the menu from level select", () -> host.view.getScreenState() == 20, 20000);
		host.waitMs(1500); // its buttons fade in again

		host.back(); // the exit dialog; its second button closes it
		host.waitMs(300);
		// Reaching the sky with the next tap shows that the dialog is gone and the menu takes
		// touches again.
		host.tap(300, 420);
		host.tap(150, 370);
		host.until("the sky after the dialog closed", () -> host.view.menu.getY() == 800, 20000);
		host.back();
		host.until("the menu", () -> host.view.menu.getY() == 0, 20000);

		host.back();
		host.waitMs(300);
		// Allows every permission except exit, so System.exit throws instead of ending the test
		// process.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			host.tap(170, 420); // OK ends the game
			// Reached only if the tap returned without calling System.exit.
			fail("the game did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removes the manager whatever happened, so later code can exit normally.
			System.setSecurityManager(null);
		}
		assertTrue(host.activity.isFinishing());
	}
}
