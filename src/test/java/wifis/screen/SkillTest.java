/*
 * Starts the second level with one bullet, a magazine and the mushroom skill saved, puts the
 * bullet and the mushroom into the loadout, and fights. Tapping the magazine slot sets the
 * rabbit's bullet_ready to kind 1. Tapping the skill shows the mushroom and clears isSkillOk[0], a
 * private array read by reflection. Once the mushroom is ripe, a tap on it sets the bit worth 8 in
 * GameParam.EAT and raises the hp, and the skill turns ready again.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class SkillTest {
	@Test
	public void aMagazineSlotArmsItsBulletAndTheMushroomGrowsFeedsAndCoolsDown() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.EVOLVE = 1;
		GameParam.BULLET_HAVE[0] = 1; // a bullet, a magazine and the mushroom, as bought
		GameParam.MAGAZINE = 1;
		GameParam.SKILL_HAVE[0] = 1;
		// Only the first skill is owned.
		GameParam.SKILL_HAVE[1] = 0;
		GameParam.write();
		h.startNextLevel();
		SRun run = h.view.run;
		h.waitMs(1000);
		h.tap(40, 165); // the bullet card
		h.tap(354, 260); // the skills tab
		h.tap(40, 165); // the mushroom card
		h.tap(164, 600); // fight
		assertEquals(5, run.getState());
		// Read once before play and polled by the waits below.
		boolean[] ok = ReflectionHelpers.getField(run, "isSkillOk");
		h.until("the start", () -> run.rabbit.bullet_ready != null, 40000);
		// Gives play time to run before the slot is tapped.
		h.waitMs(4000);

		h.tap(446, 750); // the magazine slot
		assertEquals(1, run.rabbit.bullet_ready.getKind());

		h.tap(432, 500); // the mushroom skill
		assertTrue(run.mushroom.isVisible());
		assertFalse(ok[0]); // cooling down
		h.until("the mushroom ripe", () -> run.mushroom.isCanEat(), 20000);
		// hp is set to 100 so the mushroom has room to raise it, and the baseline is taken after
		// the set.
		run.rabbit.setHp(100); // a hungry rabbit
		int hp = run.rabbit.getHp();
		android.graphics.RectF r = run.mushroom.getCollrect();
		h.tap(r.centerX(), r.centerY());
		assertTrue((GameParam.EAT & 8) != 0);
		h.until("fed", () -> run.rabbit.getHp() > hp, 20000);
		h.until("the skill ready again", () -> ok[0], 20000);
	}
}
