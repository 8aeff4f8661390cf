package wifis.screen;

import static org.junit.Assert.assertEquals;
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
public class WinTest {
	private Host host;

	/**
	 * Wins the level being played with this many radishes missed, and waits for the end screen; a slow
	 * win takes more than 140 units of 25 frames from the last bird's turn to the clear.
	 */
	private void win(int missed, boolean slow) {
		host.until("the level", () -> host.view.run.isEnd == 0 && host.view.run.birds != null, 20000);
		host.fightToEnd(150000, () -> {
			GameParam.OMIT_RADISH = missed;
			if (slow && ReflectionHelpers.<Integer>getField(host.view.run, "lastBirdTime") >= 0) {
				ReflectionHelpers.setField(host.view.run, "lastBirdTime", 141 * 25);
			}
		});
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

		win(0, false);
		GameParam.read();
		assertEquals(1, GameParam.EVOLVE); // a first clear opens the next level
		assertEquals(3, GameParam.CUP[0]); // no radish missed
		int high = GameParam.HIGHSCORE[0];
		int coins = GameParam.COIN;
		assertTrue(high > 0);
		assertTrue(coins > 0);

		endButton(143, 551, "retry", 0);
		win(3, false);
		assertEquals(1, GameParam.CUP_NOW); // three missed
		GameParam.read();
		assertEquals(1, GameParam.EVOLVE); // not a first clear
		assertEquals(3, GameParam.CUP[0]); // the best cup stays
		assertTrue(GameParam.COIN > coins);

		endButton(242, 555, "next", 1);
		win(2, true);
		assertTrue(GameParam.SCORE_NOW * 9 / 1000 > 0);
		// a slow clear pays 0.4 of the score's share, plus 20 for a first record on the second level
		assertEquals((int) (GameParam.SCORE_NOW * 9 / 1000 * 0.4f + 20), GameParam.GOLD_NOW);
		GameParam.read();
		assertEquals(2, GameParam.EVOLVE);
		assertEquals(2, GameParam.CUP[1]); // two missed
		assertEquals(15, GameParam.BULLET_HAVE[0]); // the award for clearing the second level

		host.tap(343, 550); // out
		host.until("level select", () -> host.view.getScreenState() == 11, 20000);
	}
}
