package wifis.sprite.bird;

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
public class SpitBirdTest {
	private static int spit(Bird b) {
		return ReflectionHelpers.getField(b, "count_spitBird");
	}

	@Test
	public void aBirdPushedAwayWhileItSpitsFliesOn() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.EVOLVE = 25; // level 26 opens with a bird that spits birds
		GameParam.write();
		h.startNextLevel();
		Bird spitter = h.view.run.birds[0];
		assertTrue(spitter.isSpitBird());

		// A blocking dung pushes it away while it holds the bird it spits: the held bird is let go.
		h.until("a spit under way", () -> {
			int c = spit(spitter);
			if (c > 100 && c < 104) {
				spitter.repel(0, 0);
				return true;
			}
			return false;
		}, 60000);
		h.until("the spit's end", () -> spit(spitter) == 0, 10000);
		int t = h.view.run.getCount_time();
		h.waitMs(500);
		assertTrue(h.view.run.getCount_time() > t); // play goes on
	}
}
