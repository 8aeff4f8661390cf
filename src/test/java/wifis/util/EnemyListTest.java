/*
 * Checks that each row of EnemyList.ENEMYTIME is a list of pairs, each a positive value followed
 * by a kind from 1 to 16, with DaYan only in whole threes and TiHu only beside kinds 1 to 3.
 */
package wifis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class EnemyListTest {
	@Test
	public void everyRowHoldsKindsTheRunCanBuildAndLoad() {
		assertEquals(31, EnemyList.ENEMYTIME.length);
		for (int g = 0; g < EnemyList.ENEMYTIME.length; g++) {
			int[] row = EnemyList.ENEMYTIME[g];
			assertEquals(0, row.length % 2);
			Set<Integer> kinds = new HashSet<>();
			int dayan = 0;
			for (int i = 1; i < row.length; i += 2) {
				assertTrue("grade " + g, row[i] >= 1 && row[i] <= 16 && row[i - 1] > 0);
				kinds.add(row[i]);
				if (row[i] == 10) {
					dayan++;
				} else {
					// The count of 10s is never reset, so at each other kind the 10s seen so far
					// must be a multiple of three; for example 10,10,5 fails at the 5 with a count
					// of 2.
					assertEquals("grade " + g + ": DaYan flies in threes", 0, dayan % 3);
				}
			}
			assertEquals(0, dayan % 3);
			if (kinds.contains(16)) { // TiHu spits kinds 1-3: their images must load
				assertTrue("grade " + g, kinds.contains(1) && kinds.contains(2) && kinds.contains(3));
			}
		}
		assertTrue(EnemyList.ENEMYTIME[30].length / 2 > 85); // the endless loop starts at bird 85
	}
}
