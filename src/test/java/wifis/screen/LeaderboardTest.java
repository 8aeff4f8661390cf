/*
 * Drives the leaderboard end to end against a StubServer. A rival record is seeded and a local
 * high score is saved; then the hole tap opens the board, which uploads the score and fetches
 * rows. The test checks the rows in OrderBoard.data, the server's stored board and the three rank
 * achievements saved through GameParam. It then names a bird through the dialog and waits until
 * the post reaches the server and the progress view is gone. Last, it switches to the time tab,
 * which must fetch its own board. Each step waits with Host.until, because the uploads and fetches
 * finish while the test keeps polling.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.host.StubServer;
import wifis.screen.web.PublicAward;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class LeaderboardTest {
	private static final String TOP10 = "http://www.scores.example/importdata/top10.jsp?top_type=";

	@Test
	public void theBoardUploadsRanksNamesABirdAndEachTabFetchesItsBoard() throws Exception {
		// try-with-resources closes the server even when an assertion fails, so its records do not
		// carry into other tests.
		try (StubServer server = new StubServer()) {
			// Seeds a rival record so the two boards rank the players differently: below, Alice
			// leads the score board and Bob leads the time board.
			StubServer.post("http://www.scores.example/importdata/update_user.jsp", "dev2", "Bob", "10",
					"99999", "5", "5", "5", "bob1");
			// The wipe comes before the Host starts, so no saved user or scores from an earlier
			// test are read.
			Device.wipe();
			Host h = new Host();
			h.firstUser("Alice");
			GameParam.HIGHSCORE[0] = 500; // earned in play
			// Saves the seeded score with the rest of GameParam before the board is opened.
			GameParam.write();

			h.tap(320, 530); // the hole: the board opens, uploads and fetches
			// The test takes a non-null OrderBoard.data as the sign that the fetched rows have
			// arrived.
			h.until("the board's rows", () -> OrderBoard.data != null, 20000);
			String me = PublicAward.CURRENT_USERID;
			// Reads the stored score board straight from the server with this device's user id, to
			// check what the upload sent rather than what the screen draws.
			String board = StubServer.get(TOP10 + "source&user_name=" + me + "&user_code=x");
			assertTrue(board.contains("mytop=\"1\""));
			assertTrue(board.contains("<name>Alice</name><source>500</source>"));
			List<Hashtable<String, String>> rows = OrderBoard.data;
			assertEquals("Alice", rows.get(0).get("name"));
			assertEquals("Bob", rows.get(1).get("name"));
			// The last row carries the player's own rank in mytop, here 1 because 500 tops the
			// board.
			assertEquals("1", rows.get(rows.size() - 1).get("mytop"));
			// The flags are set after the board arrives, so the test waits for the last of the
			// three before reading them back.
			h.until("the rank's achievements", () -> GameParam.SUCCESS[22] == 1, 20000);
			// read() reloads from storage, so the three asserts check the saved flags and not only
			// the in-memory array.
			GameParam.read();
			assertEquals(1, GameParam.SUCCESS[20]);
			assertEquals(1, GameParam.SUCCESS[21]);
			assertEquals(1, GameParam.SUCCESS[22]);

			h.waitMs(500); // the first of the board names a bird
			h.tap(240, 360);
			h.type("Tweety");
			h.tap(77 + 109 + 50, 419 + 18); // the second face
			h.tap(250, 687); // OK
			View progress = h.activity.progressBar2;
			// Polls the server's store until it holds the bird name, the score and face 2
			// together.
			h.until("the post", () -> StubServer.get("http://www.update-host.example/importdata/top15.jsp")
					.contains("<birdname>Tweety</birdname><source>500</source><face>2</face>"), 20000);
			h.until("the progress hidden", () -> progress.getVisibility() == View.GONE, 20000);
			// Checks that the board, fetched again, reports creatname as false once the bird is
			// named.
			assertTrue(StubServer.get(TOP10 + "source&user_name=" + me).contains("creatname=\"false\""));

			// The time tab replaces OrderBoard.data; the wait holds until Bob heads the list and
			// the player's own row reads mytop 2.
			h.tap(163, 262); // the time tab
			h.until("the time board", () -> OrderBoard.data != null && "Bob".equals(OrderBoard.data.get(0).get("name"))
					&& "2".equals(OrderBoard.data.get(OrderBoard.data.size() - 1).get("mytop")), 20000);
		}
	}
}
