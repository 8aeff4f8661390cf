/*
 * Opens the sky panel from the menu and checks its switches against Host's media players. Music
 * off stops the menu music, and the settings read back as 0 even though GameParam's fields were
 * first set to 1, so the 0 must come from storage. Music on plays again and saves 1. Help shows
 * its texts, About makes the UFO show its about view while no effect sound plays with sound off,
 * and back returns the menu to y 0.
 */
package wifis.sprite.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.toto.R;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class SkyTest {
	@Test
	public void switchesAreSavedAndFollowedAboutAndHelpShowAndBackReturns() {
		Device.wipe();
		Host host = new Host();
		host.firstUser("Alice");
		// Waits for the menu music to play, so that switching it off can be observed.
		host.until("the menu music", () -> Host.music() != null && Host.music().isPlaying(), 20000);
		host.tap(150, 370);
		host.until("the sky", () -> host.view.menu.getY() == 800, 20000);
		// Lets the panel finish sliding before its switches are tapped.
		host.waitMs(2000);

		host.tap(160, 230); // music off
		host.tap(310, 230); // sound off
		assertFalse(Host.music().isPlaying());
		host.tap(44, 578); // help: its texts show
		assertTrue((int) ReflectionHelpers.getField(host.view.menu, "count_help") > 0);
		// Setting 1 first means a 0 after read() can only come from the saved settings.
		GameParam.openmusic = 1;
		GameParam.opensound = 1;
		GameParam.read(); // what the next start reads
		assertEquals(0, GameParam.openmusic);
		assertEquals(0, GameParam.opensound);

		host.tap(160, 230); // music on again
		assertTrue(Host.music().isPlaying());
		GameParam.read();
		assertEquals(1, GameParam.openmusic);

		UFO ufo = ReflectionHelpers.getField(host.view.menu, "ufo");
		// Clears the record of effects played, so only sounds from the About tap are checked.
		shadowOf(Host.effects()).clearPlayed();
		host.tap(238, 230); // About, silent while sound is off
		assertTrue(ufo.isAbout());
		assertFalse(shadowOf(Host.effects()).wasResourcePlayed(R.raw.ufodown));

		host.tap(420, 760); // back
		host.until("the menu", () -> host.view.menu.getY() == 0, 20000);
	}
}
