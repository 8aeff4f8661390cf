/*
 * Drives the menu's hole screen. openHole taps the hole, waits for the leaderboard that opens
 * there and closes it with Back. The test flings the train and checks that its rolling sound plays
 * and stops with it. It then taps the first carriage, marked earned in SUCCESS beforehand, to show
 * its text, and finally leaves and reopens the hole to check that the train's x is kept. Private
 * state is read through reflection.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.util.GameParam;
import wifis.util.MyMusic;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class HoleTest {
	private Host host;

	private Success hole() {
		// The hole screen is the menu's private success field, so each helper fetches it anew.
		return ReflectionHelpers.getField(host.view.menu, "success");
	}

	private int trainX() {
		return ReflectionHelpers.getField(hole(), "trainX");
	}

	/** Opens the hole and closes the leaderboard that opens by itself. */
	private void openHole() {
		host.tap(320, 530);
		host.until("the hole", () -> host.view.menu.getY() == -800, 20000);
		host.until("the leaderboard", () -> hole().isBoard, 20000);
		host.waitMs(1500); // it slides in
		host.back();
		host.until("the train", () -> !hole().isBoard, 20000);
		host.waitMs(300);
	}

	@Test
	public void theTrainRollsShowsAnEarnedCarriagesTextAndKeepsItsPlace() throws InterruptedException {
		Device.wipe();
		Host h = host = new Host();
		h.firstUser("Alice");
		GameParam.SUCCESS[0] = 1; // earned in play
		GameParam.write();
		openHole();

		int x0 = trainX();
		h.drag(100, 600, 400, 600); // a quick pull: a fling
		int released = trainX();
		assertTrue(released > x0);
		MediaPlayer train = ReflectionHelpers.getStaticField(MyMusic.class, "train");
		boolean heard = false; // the sound plays for as long as the fling, which may be a few ticks
		// The player is polled every 2 ms for at most 5 seconds, and the loop ends as soon as it
		// is heard.
		for (long end = System.currentTimeMillis() + 5000; !heard && System.currentTimeMillis() < end;) {
			heard = train.isPlaying();
			Thread.sleep(2);
		}
		assertTrue("the train's sound while it rolls", heard);
		// speedX reaching 0 marks the end of the roll, and the sound must be off by then.
		h.until("the train stopped", () -> (int) ReflectionHelpers.getField(hole(), "speedX") == 0, 20000);
		assertTrue(trainX() > released); // it rolled on
		assertTrue(!train.isPlaying());

		int x = trainX();
		// The tap lands 121 px left of trainX; with trainX 400 it is at x 279.
		h.tap(x - 221 + 100, 700); // the first carriage, earned
		boolean[] shown = ReflectionHelpers.getField(hole(), "isShowIntroduce");
		h.until("its text", () -> shown[0], 20000);

		h.back();
		h.until("the menu", () -> h.view.menu.getY() == 0, 20000);
		openHole();
		// After leaving and reopening, the train is back at the x where it stopped, not at its
		// start.
		assertEquals(x, trainX());
	}
}
