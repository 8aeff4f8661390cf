package wifis.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BirdImagesTest {
	private static boolean has(int grade, int kind) {
		int[] row = EnemyList.ENEMYTIME[grade];
		for (int i = 1; i < row.length; i += 2) {
			if (row[i] == kind) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aLevelAfterAnotherLoadsTheWingsItSharesAfresh() {
		ImageTools.getAm(RuntimeEnvironment.getApplication());
		GameParam.GRADE = 5; // YanZi (kind 4) loads the wing
		assertTrue(has(5, 4));
		BitmapList.getBird();
		BitmapList.cleanBird(); // the level is left

		GameParam.GRADE = 13; // YuYan (kind 7) flies with YanZi's wing; YanZi is not there
		assertTrue(has(13, 7) && !has(13, 4));
		BitmapList.getBird();
		assertFalse(BitmapList.bird_yz_wing.isRecycled());
	}
}
