/*
 * Checks that without a user the menu does not open the shop, and that the first-name prompt
 * rejects a blank name by showing a new dialog. The name given next is stored: DataSave's user
 * record gets userCount 1 and a userStore0 entry starting with the name, PublicAward.CURRENT_USER
 * is set, and the shop then opens.
 */
package wifis.screen.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class FirstNameTest {
	@Test
	public void theMenuWaitsForAFirstName() {
		Device.wipe();
		Host host = new Host();
		host.toMenu();
		host.tap(150, 530); // the shop: not taken while there is no user
		host.waitMs(500);
		// Screen state stays 20, the menu.
		assertEquals(20, host.view.getScreenState());

		host.tap(257, 447); // the prompt's OK
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		host.type("  ");
		// A blank name brings up a new dialog, so the latest one differs from the first.
		assertNotSame(first, ShadowDialog.getLatestDialog()); // asked again
		host.type("Alice");

		Properties users = DataSave.getInstance(PublicAward.STORE_ALL_USER_RECORD).read();
		assertEquals("1", users.getProperty("userCount"));
		// The entry is the name followed by a comma and further data.
		assertTrue(users.getProperty("userStore0").startsWith("Alice,"));
		assertEquals("Alice", PublicAward.CURRENT_USER);
		host.waitMs(300);
		host.tap(150, 530);
		host.until("the shop", () -> host.view.getScreenState() == 13, 20000);
	}
}
