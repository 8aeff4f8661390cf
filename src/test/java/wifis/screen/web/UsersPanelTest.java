/*
 * Manages users through the panel at the foot of the menu. Adding a user makes it current with
 * zero coins and its own data file. Rename rewrites the stored entry as the name, a comma and the
 * id, and picking another row switches back and restores that user's coins. Deleting removes the
 * entry and its file; deleting the last user leaves userCount 0 and brings back the name prompt.
 * Each tap is followed by a short wait so the panel is ready before the next one.
 */
package wifis.screen.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.util.GameParam;
import wifis.util.MyData;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class UsersPanelTest {
	private Host host;

	private void tap(float x, float y) {
		host.tap(x, y);
		host.waitMs(300);
	}

	/**
	 * Reads the stored user list again on every call, so each assert sees the latest save.
	 */
	private static Properties users() {
		return DataSave.getInstance(PublicAward.STORE_ALL_USER_RECORD).read();
	}

	@Test
	public void addRenamePickAndDeleteUsers() {
		Device.wipe();
		host = new Host();
		host.firstUser("Alice");
		String alice = PublicAward.CURRENT_USERID;
		GameParam.COIN = 300; // what play would have earned
		GameParam.write();

		tap(240, 765); // open the panel
		tap(240, 300); // add, below the one row
		host.type("Bob");
		host.waitMs(300);
		assertEquals("Bob", PublicAward.CURRENT_USER);
		String bob = PublicAward.CURRENT_USERID;
		// The new user starts from its own data, so the 300 coins saved for the first user do not
		// carry over.
		assertEquals(0, GameParam.COIN);
		assertTrue(new File(MyData.getFileName(bob)).exists());

		tap(240, 268); // Bob, the newest row
		tap(160, 480); // rename
		host.type("Carl");
		host.waitMs(300);
		// The newest row is on top, at y 268; the rename keeps Bob's id after the comma.
		assertEquals("Carl," + bob, users().getProperty("userStore1"));

		tap(240, 310); // Alice, the second row
		tap(160, 520); // OK
		assertEquals("Alice", PublicAward.CURRENT_USER);
		assertEquals(300, GameParam.COIN);

		tap(240, 765);
		tap(240, 310); // Carl, now the second row
		tap(340, 480); // delete
		tap(160, 450); // yes
		assertEquals("1", users().getProperty("userCount"));
		// Deleting a user removes its data file and leaves the other user's file in place.
		assertFalse(new File(MyData.getFileName(bob)).exists());
		assertTrue(new File(MyData.getFileName(alice)).exists());

		tap(240, 268); // Alice, the last user
		tap(340, 480);
		tap(160, 450);
		assertEquals("0", users().getProperty("userCount"));
		// With no user left, the latest dialog is the name prompt again.
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // asks for a name again
	}
}
