package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class WinTest {
	private Host host;

	/** Wins the level being played with this many radishes missed, and waits for the end screen. */
	private void win(int missed) {
		host.until("the level", () -> host.view.run.isEnd == 0 && host.view.run.birds != null, 20000);
		host.fightToEnd(150000, () -> GameParam.OMIT_RADISH = missed);
		host.waitMs(4000); // the panel opens and takes touches
	}

	private void endButton(float x, float y, String what, int grade) {
		host.tap(x, y);
		host.until(what, () -> GameParam.GRADE == grade && host.view.getScreenState() == 40
				&& host.view.run.isEnd == 0, 20000);
	}

	@Test
	public void winsAreKeptAndTheEndScreenRetriesGoesOnAndLeaves() {
		Device.wipe();
		host = new Host();
		host.firstUser("Alice");
		host.startNextLevel();

		win(0);
		GameParam.read();
		assertEquals(1, GameParam.EVOLVE); // a first clear opens the next level
		assertEquals(3, GameParam.CUP[0]); // no radish missed
		int high = GameParam.HIGHSCORE[0];
		int coins = GameParam.COIN;
		assertTrue(high > 0);
		assertTrue(coins > 0);

		endButton(143, 551, "retry", 0);
		win(3);
		assertEquals(1, GameParam.CUP_NOW); // three missed
		GameParam.read();
		assertEquals(1, GameParam.EVOLVE); // not a first clear
		assertEquals(3, GameParam.CUP[0]); // the best cup stays
		assertTrue(GameParam.COIN > coins);

		endButton(242, 555, "next", 1);
		win(2);
		GameParam.read();
		assertEquals(2, GameParam.EVOLVE);
		assertEquals(2, GameParam.CUP[1]); // two missed
		assertEquals(15, GameParam.BULLET_HAVE[0]); // the award for clearing the second level

		host.tap(343, 550); // out
		host.until("level select", () -> host.view.getScreenState() == 11, 20000);
	}
}
