/*
 * Plays the second level and checks its birds. They must match EnemyList.ENEMYTIME[1], which holds
 * two ints per bird with the kind at the odd index, and the first bird must show while the last is
 * still hidden. The test then throws at visible birds until one is killed and the score rises. It
 * waits for hunger to lower the rabbit's hp and taps the ripe radish to feed it.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.sprite.bird.Bird;
import wifis.util.EnemyList;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class PlayTest {
	@Test
	public void birdsComeAsListedThrowsKillThemHungerHurtsAndRadishesFeed() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.EVOLVE = 1; // the first level won: Start plays the second
		GameParam.write();
		h.startNextLevel();
		SRun run = h.view.run;
		// Row 1 belongs to the second level; a row of 6 ints gives 3 birds whose kinds sit at
		// indexes 1, 3 and 5.
		int[] row = EnemyList.ENEMYTIME[1];
		assertEquals(row.length / 2, run.birds.length);
		for (int i = 0; i < run.birds.length; i++) {
			assertEquals(row[2 * i + 1], run.birds[i].getKind());
		}
		h.until("the first bird", () -> run.birds[0].isVisible(), 40000);
		assertTrue(!run.birds[run.birds.length - 1].isVisible()); // the others come later

		h.until("a bird down", () -> {
			for (Bird b : run.birds) {
				// Only birds above y 500 are thrown at; a throw is tried on each poll until
				// KILLBIRD_NOW counts a kill.
				if (b.isVisible() && b.getRefPixelY() < 500) {
					h.throwAt(b.getRefPixelX(), b.getRefPixelY());
					break;
				}
			}
			return GameParam.KILLBIRD_NOW > 0;
		}, 60000);
		assertTrue(GameParam.SCORE_NOW > 0);

		int hp = run.rabbit.getHp();
		h.until("hunger", () -> run.rabbit.getHp() < hp, 20000);

		h.until("a ripe radish", () -> run.radishs[0].isRipe() || run.radishs[1].isRipe(), 30000);
		int before = run.rabbit.getHp();
		int eaten = GameParam.EATRADISH_NOW;
		// The tap goes to whichever radish is ripe: x 130 for the first, x 360 for the second.
		if (run.radishs[0].isRipe()) {
			h.tap(130, 600);
		} else {
			h.tap(360, 600);
		}
		// EATRADISH_NOW changes on the tap itself, before the hp rises.
		assertNotEquals(eaten, GameParam.EATRADISH_NOW);
		h.until("fed", () -> run.rabbit.getHp() > before, 20000);
	}
}
