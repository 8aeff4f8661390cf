package wifis.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class LoadoutTest {
	@Test
	public void cardsFillTheSlotsATapEmptiesOneAndFightWaitsForFullSlots() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.BULLET_HAVE[0] = 15; // two bullets and a magazine of two, as bought
		GameParam.BULLET_HAVE[1] = 1;
		GameParam.MAGAZINE = 2;
		GameParam.write();
		h.startNextLevel();
		SRun run = h.view.run;
		assertEquals(1, run.getState()); // the loadout
		h.waitMs(1000); // the bag slides in

		h.tap(164, 600); // fight: the slots are empty
		assertEquals(1, run.getState());
		h.tap(40, 165); // the first card
		h.tap(164, 600);
		assertEquals(1, run.getState());
		h.tap(104, 165); // the second card
		assertArrayEquals(new int[] { 15, 1 }, run.magazine_kind);
		h.tap(442, 755); // the first slot empties
		assertArrayEquals(new int[] { 1, -1 }, run.magazine_kind);
		h.tap(164, 600);
		assertEquals(1, run.getState());
		h.tap(40, 165);
		assertArrayEquals(new int[] { 1, 15 }, run.magazine_kind);
		h.tap(164, 600); // fight
		assertEquals(5, run.getState());
	}
}
