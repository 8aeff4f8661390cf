/*
 * Checks that an Award shows for the first level's card, and that one for a radish kind already
 * counted in GameParam.RADISH_KIND_NUM stays hidden.
 */
package wifis.sprite.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;

@RunWith(RobolectricTestRunner.class)
public class AwardTest {
	@Test
	public void aRadishKindAlreadyOwnedIsNotGivenAgain() {
		ImageTools.getAm(RuntimeEnvironment.getApplication());
		BitmapList.getItem();
		Award award = new Award();
		award.initAward((byte) 0, (byte) 15); // the first level's card
		assertTrue(award.isVisible());
		award.setVisible(false); // taken

		GameParam.RADISH_KIND_NUM = 1; // the second radish kind is owned already
		award.initAward((byte) 2, (byte) 1);
		// The award stays hidden instead of offering the owned kind again, and the assert below
		// shows the count was not raised either.
		assertFalse(award.isVisible());
		assertEquals(1, GameParam.RADISH_KIND_NUM);
	}
}
