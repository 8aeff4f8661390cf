/*
 * Checks that pausing the activity controller stops the menu music and sets TotoActivity.isHome,
 * and that resuming restarts the music and clears the flag.
 */
package wifis.toto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class ResumeTest {
	@Test
	public void pauseStopsTheMusicAndResumeRestartsIt() {
		Device.wipe();
		Host host = new Host();
		host.firstUser("Alice");
		// Waits up to 20 seconds for the menu music to play, so that the pause has something to
		// stop.
		host.until("the menu music", () -> Host.music() != null && Host.music().isPlaying(), 20000);

		host.controller.pause();
		assertFalse(Host.music().isPlaying());
		assertTrue(TotoActivity.isHome);

		host.controller.resume();
		assertTrue(Host.music().isPlaying());
		assertFalse(TotoActivity.isHome);
	}
}
