/*
 * Checks each field of every nested class of R against the resource that the runtime finds for its
 * id, with the same type name and entry name and 51 fields in all.
 */
package wifis.toto;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {
	@Test
	public void everyCommittedIdIsTheOneAaptGives() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int n = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(f.getName(), res.getResourceEntryName(id));
				n++;
			}
		}
		// The total fails when an id is added or removed without this number being updated.
		assertEquals(51, n);
	}
}
