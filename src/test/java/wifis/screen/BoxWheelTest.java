package wifis.screen;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoxWheelTest {
	@Test
	public void theWheelTurnsByPartsOfADegree() {
		// The hole's train turns its box wheel by speedX / 24 radians a tick: 2 px is 4.77 degrees.
		SpriteS wheel = new SpriteS(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 20, 20, SpriteS.AUTOGYRATION);
		wheel.setRateSpeed(Math.toDegrees(2.0 / 24));
		for (int i = 0; i < 10; i++) {
			wheel.nextFrame();
		}
		assertEquals(47.7f, ((Number) ReflectionHelpers.getField(wheel, "rate")).floatValue(), 0.1f);
	}
}
