/*
 * Checks that GameParam.write and read keep separate progress for each PublicAward.CURRENT_USERID.
 * A second user starts fresh, and switching back restores each user's COIN, EVOLVE, high score,
 * achievement time and opensound.
 */
package wifis.util;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wifis.host.Device;
import wifis.screen.web.PublicAward;

@RunWith(RobolectricTestRunner.class)
public class SaveRecordTest {
	@Before
	public void newDevice() {
		Device.wipe();
	}

	@Test
	public void eachUsersProgressComesBackApart() {
		PublicAward.CURRENT_USERID = "a1";
		GameParam.read();
		GameParam.COIN = 1234;
		GameParam.EVOLVE = 7;
		GameParam.HIGHSCORE[3] = 999;
		GameParam.SUCCESS_TIME[5] = 123456789L;
		GameParam.opensound = 0;
		GameParam.write();

		PublicAward.CURRENT_USERID = "b2";
		GameParam.read();
		// A user with no save yet reads EVOLVE as 0, not a1's 7.
		assertEquals(0, GameParam.EVOLVE);
		GameParam.COIN = 5;
		GameParam.write();

		PublicAward.CURRENT_USERID = "a1";
		GameParam.read();
		assertEquals(1234, GameParam.COIN);
		assertEquals(7, GameParam.EVOLVE);
		assertEquals(999, GameParam.HIGHSCORE[3]);
		assertEquals(123456789L, GameParam.SUCCESS_TIME[5]);
		assertEquals(0, GameParam.opensound);

		PublicAward.CURRENT_USERID = "b2";
		GameParam.read();
		assertEquals(5, GameParam.COIN);
		// b2 never set opensound, so it reads 1, while a1 kept its 0.
		assertEquals(1, GameParam.opensound);
	}
}
