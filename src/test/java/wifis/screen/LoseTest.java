/*
 * Checks losing a level. starve forces the rabbit's hp down to 1 on each poll until run.isEnd
 * turns 2. The test then confirms that a loss leaves EVOLVE and the first cup at 0 in storage,
 * that retry restarts the level, and that the out button returns to level select.
 */
package wifis.screen;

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
public class LoseTest {
	private Host host;

	/** A rabbit near its end starves; waits until the lose panel takes touches. */
	private void starve() {
		// isEnd and rabbit are only read once a level is running and its rabbit exists.
		host.until("the level", () -> host.view.run.isEnd == 0 && host.view.run.rabbit != null, 20000);
		host.until("the lose screen", () -> {
			// hp is lowered only while play runs and only when above 1, so hunger takes the last
			// point and the game ends the level itself.
			if (host.view.run.isEnd == 0 && host.view.run.rabbit.getHp() > 1) {
				host.view.run.rabbit.setHp(1);
			}
			return host.view.run.isEnd == 2;
		}, 60000);
		host.waitMs(3000);
	}

	@Test
	public void theRabbitDiesAndTheLoseScreenRetriesAndLeaves() {
		Device.wipe();
		Host h = host = new Host();
		h.firstUser("Alice");
		h.startNextLevel();
		starve();
		// read() reloads storage, so the asserts check what the loss saved.
		GameParam.read();
		assertEquals(0, GameParam.EVOLVE);
		assertEquals(0, GameParam.CUP[0]);

		h.tap(150, 427); // retry
		h.until("the level again", () -> h.view.run.isEnd == 0 && h.view.getScreenState() == 40, 20000);
		starve();
		h.tap(343, 423); // out
		h.until("level select", () -> h.view.getScreenState() == 11, 20000);
	}
}
