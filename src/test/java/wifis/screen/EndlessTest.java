/*
 * Plays the endless level on a fresh device. It sets GameParam.SPE_WJ and saves it, opens endless
 * from level select and throws at birds in sight until one dies. It then moves the bird script to
 * its end to check that play loops back to bird 85, and holds the rabbit's hp at 1 until the run
 * ends. Finally it reads the saved params to check the high score, kill and gold records, and that
 * leaving the end screen adds no kills.
 */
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
import wifis.sprite.bird.Bird;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class EndlessTest {
	@Test
	public void birdsKeepComingUntilTheRabbitDiesAndTheRecordsAreKept() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.SPE_WJ = 1;
		GameParam.write();
		h.tap(320, 370);
		h.until("level select", () -> h.view.getScreenState() == 11, 20000);
		h.waitMs(500);
		h.tap(270, 415); // the endless records
		h.tap(258, 513); // play
		h.until("endless", () -> h.inLevel() && GameParam.GRADE == 30, 40000);
		SRun run = h.view.run;

		// The throw happens inside the condition, so each poll aims again at the first visible
		// bird above y 500.
		h.until("a bird down", () -> {
			for (Bird b : run.birds) {
				if (b != null && b.isVisible() && b.getRefPixelY() < 500) {
					h.throwAt(b.getRefPixelX(), b.getRefPixelY());
					break;
				}
			}
			return GameParam.KILLBIRD_NOW > 0;
		}, 60000);
		int score = GameParam.SCORE_NOW;

		// The scripted birds are through and the last one is still in sight at its turn: the
		// loop goes back to bird 85 all the same.
		int len = run.birds.length;
		ReflectionHelpers.setField(run, "birdAppearIndex", len);
		// With, say, 120 birds, birdAppearIndex becomes 120 and wujinxunhuan 34; bird 85 is hidden
		// and the last bird re-initialised, so its showing again proves the loop.
		ReflectionHelpers.setField(run, "wujinxunhuan", len - 1 - 85);
		run.birds[85].setVisible(false);
		run.birds[len - 1].init();
		h.until("bird 85 again", () -> run.birds[85].isVisible(), 20000);

		h.until("the rabbit's end", () -> {
			// Each poll sets the rabbit's hp back to 1 while the run is still going, until isEnd
			// reaches 2.
			if (run.isEnd == 0 && run.rabbit.getHp() > 1) {
				run.rabbit.setHp(1);
			}
			return run.isEnd == 2;
		}, 30000);
		Object end = ReflectionHelpers.getField(run, "end");
		h.until("a first record on the end screen", () -> (Boolean) ReflectionHelpers.getField(end, "isNew"), 5000);
		GameParam.read();
		// Reading the params back checks the saved values, not only those in memory. The endless
		// best must appear both in slot 30 of HIGHSCORE and in ENDLESS_HIGH_SCORE.
		assertTrue(GameParam.HIGHSCORE[30] >= score);
		assertEquals(GameParam.HIGHSCORE[30], GameParam.ENDLESS_HIGH_SCORE);
		assertTrue(GameParam.ENDLESS_HIGH_KILL >= 1);
		assertTrue(GameParam.GOLD_NOW >= 10);
		assertEquals(GameParam.GOLD_NOW, GameParam.COIN);
		int killed = GameParam.KILLBIRD_SUM;

		h.waitMs(4000);
		h.tap(343, 533); // out
		h.until("level select", () -> h.view.getScreenState() == 11, 20000);
		GameParam.read();
		// The kill total read after leaving must equal the one read at the end screen.
		assertEquals(killed, GameParam.KILLBIRD_SUM); // counted once
	}
}
