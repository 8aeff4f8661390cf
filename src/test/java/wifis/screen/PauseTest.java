/*
 * Checks the in-level pause panel, reading SRun's private isPause flag by reflection. The music
 * and sound switches clear GameParam's flags and the saved settings, and continue resumes play.
 * Back also pauses. Restart asks first, and on yes the play clock starts over. Quit with yes
 * returns to level select.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class PauseTest {
	private Host host;

	private boolean paused() {
		return ReflectionHelpers.getField(host.view.run, "isPause");
	}

	@Test
	public void pauseSwitchesContinuesRestartsAndQuits() {
		Device.wipe();
		Host h = host = new Host();
		h.firstUser("Alice");
		h.startNextLevel();
		// Lets the level start before the pause button is tapped.
		h.waitMs(3000);

		h.tap(30, 30); // the pause button
		assertTrue(paused());
		h.tap(180, 328); // music
		h.tap(300, 328); // sound
		assertFalse(GameParam.ISOPENMUSIC);
		assertFalse(GameParam.ISOPENNSOUND);
		// read() reloads the saved settings, so 0 shows the switches were stored and not only held
		// in memory.
		GameParam.read();
		assertEquals(0, GameParam.openmusic);
		assertEquals(0, GameParam.opensound);
		h.tap(240, 384); // continue
		assertFalse(paused());

		h.back(); // Back pauses too
		assertTrue(paused());
		// Answering no keeps the panel open and the game paused.
		h.tap(240, 431); // restart, then no
		h.tap(300, 420);
		h.waitMs(300);
		assertTrue(paused());
		h.waitMs(2000);
		// A restart is recognised by the play clock falling below the value taken here.
		int played = h.view.run.getCount_time();
		h.tap(240, 431); // restart, then yes
		h.tap(173, 420);
		h.until("a new start", () -> !paused() && h.view.run.getCount_time() < played, 20000);

		h.tap(30, 30);
		h.tap(240, 480); // quit, then yes
		h.tap(173, 420);
		h.until("level select", () -> h.view.getScreenState() == 11, 20000);
	}
}
