/*
 * Runs Version's check thread against stub servers and records the message it posts: server
 * version code 2 gives 1, code 1 gives 0, and no reachable server gives 0.
 */
package wifis.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wifis.host.StubServer;
import wifis.toto.UpLoadActivity;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
	private final Activity activity = Robolectric.buildActivity(UpLoadActivity.class).setup().get();

	/** What the check tells its handler. */
	private int check() throws InterruptedException {
		List<Integer> what = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				what.add(msg.what);
			}
		};
		Version v = new Version(activity, handler);
		v.start();
		// Waits up to 30 seconds for the thread, then runs the main looper briefly so that the
		// message it posted reaches handleMessage. Exactly one message must arrive.
		v.join(30000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals(1, what.size());
		return what.get(0);
	}

	@Test
	public void aNewerCodeOnTheServerAsksForAnUpdateAndNothingElseDoes() throws Exception {
		try (StubServer server = new StubServer("2", "1.1", "http://www.update-host.example/Tototoo.apk")) {
			assertEquals(1, check());
		}
		StubServer same = new StubServer("1", "1.0", "http://www.update-host.example/Tototoo.apk");
		assertEquals(0, check());
		same.close();
		// Waits for the server to stop, so that the next check finds nothing listening.
		same.waitFor();
		assertEquals(0, check()); // the server cannot be reached
	}
}
