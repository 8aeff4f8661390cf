/*
 * Walks the level select screen. Worlds and levels open only as GameParam.EVOLVE grows, Start
 * plays the next unwon level, and the endless record opens once GameParam.SPE_WJ is set and then
 * plays grade 30. After each tap the level view's private state field, read by reflection, tells
 * which panel is open. quitToLevelSelect leaves a running level through the pause menu, so each
 * round starts again from the same screen.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;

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
public class LevelSelectTest {
	private Host host;

	/**
	 * The test treats 0 as no panel open, 1 as a world's level list and 2 as the endless record.
	 */
	private int state() {
		return ReflectionHelpers.getField(host.view.level, "state");
	}

	/**
	 * Waits until a level is running with the given grade, then lets it settle before the next
	 * tap.
	 */
	private void play(String what, int grade) {
		host.until(what, () -> host.inLevel() && GameParam.GRADE == grade, 40000);
		host.waitMs(500);
	}

	/**
	 * Pause button, quit, then yes, with waits between so each panel is ready for the next tap.
	 */
	private void quitToLevelSelect() {
		host.tap(30, 30);
		host.waitMs(500);
		host.tap(240, 480);
		host.waitMs(500);
		host.tap(173, 420);
		host.until("level select", () -> host.view.getScreenState() == 11, 20000);
		host.waitMs(500);
	}

	@Test
	public void worldsAndLevelsOpenByProgressStartPlaysTheNextAndEndlessPlaysGrade30() {
		Device.wipe();
		Host h = host = new Host();
		h.firstUser("Alice");
		h.tap(320, 370);
		h.until("level select", () -> h.view.getScreenState() == 11, 20000);
		h.waitMs(500);

		h.tap(140, 390); // the second world: closed
		assertEquals(0, state());
		h.tap(380, 435); // the first world
		assertEquals(1, state());
		h.tap(200, 420); // its second level: closed
		h.waitMs(300);
		// A closed level leaves the screen in state 11, level select, instead of starting play.
		assertEquals(11, h.view.getScreenState());
		h.back();
		assertEquals(0, state());
		h.tap(380, 435);
		h.tap(118, 330); // its first level
		play("the first level", 0);

		quitToLevelSelect();
		// EVOLVE is set directly: at 4 the second world stays closed, and at 5 it opens.
		GameParam.EVOLVE = 4; // four levels won
		h.tap(140, 390);
		assertEquals(0, state());
		GameParam.EVOLVE = 5; // the fifth won opens the second world
		h.tap(140, 390);
		assertEquals(1, state());
		h.tap(200, 420); // its second level, level 7: closed
		h.waitMs(300);
		assertEquals(11, h.view.getScreenState());
		h.back();
		// With EVOLVE at 5, Start plays the sixth level, which is grade 5 because grades count
		// from 0.
		h.tap(390, 600); // Start: the next level to win
		play("the sixth level", 5);

		quitToLevelSelect();
		h.tap(270, 415); // the endless records: closed
		assertEquals(0, state());
		// Sets the flag that opens the endless record; before it, the same tap left state 0.
		GameParam.SPE_WJ = 1;
		h.tap(270, 415);
		assertEquals(2, state());
		h.tap(258, 513); // play
		play("endless", 30);

		quitToLevelSelect();
		// Back from level select reaches state 20, the menu.
		h.back();
		h.until("the menu", () -> h.view.getScreenState() == 20, 20000);
	}
}
