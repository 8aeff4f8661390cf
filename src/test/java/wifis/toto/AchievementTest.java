/*
 * Reaching achievements through TotoSurfaceView shows one GetSuccess popup at a time, queues the
 * next one in succ, ignores a repeat, and writes both to GameParam.SUCCESS.
 */
package wifis.toto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.sprite.other.GetSuccess;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class AchievementTest {
	@Test
	public void anAchievementPopsUpOnceQueuedBehindAnotherAndIsSaved() {
		// The wipe comes first because the asserts below need achievements 3 and 4 to be unearned
		// at the start.
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GetSuccess popup = ReflectionHelpers.getStaticField(TotoSurfaceView.class, "getSuccess");
		List<Integer> queue = ReflectionHelpers.getStaticField(TotoSurfaceView.class, "succ");

		TotoSurfaceView.reachSuccessSave2(3); // reached in play
		TotoSurfaceView.reachSuccessSave2(4);
		TotoSurfaceView.reachSuccessSave2(3); // already earned: no second popup
		assertTrue(popup.isVisible());
		assertEquals(3, popup.getKind());
		// Only 4 waits in the queue: 3 is already on screen and the repeated 3 was not queued.
		assertEquals(List.of(4), queue);
		h.until("the second popup", () -> popup.isVisible() && popup.getKind() == 4, 15000);
		assertTrue(queue.isEmpty());
		h.until("both shown", h.view::finishSuccess, 15000);

		// The values are read back from storage, which shows that both achievements were written
		// and were not only set in memory.
		GameParam.read();
		assertEquals(1, GameParam.SUCCESS[3]);
		assertEquals(1, GameParam.SUCCESS[4]);
	}
}
