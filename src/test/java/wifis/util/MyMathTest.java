package wifis.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyMathTest {
	@Test
	public void angleDifferenceKeepsItsSignAcrossAFullTurn() {
		// A tracking bullet turns by the sign of this difference.
		assertEquals(-0.2f, MyMath.angleD(0.1f, 0.3f), 1e-4f);
		assertEquals(-0.2f, MyMath.angleD((float) (2 * Math.PI) - 0.1f, 0.1f), 1e-4f);
		assertEquals(0.2f, MyMath.angleD(0.1f, (float) (2 * Math.PI) - 0.1f), 1e-4f);
	}
}
