/*
 * Fills the stub server with two players and a bird name for Bob on the score board, then starts a
 * Host and checks the top rows that BoardRecord fetches.
 */
package wifis.version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.host.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class BoardNamesTest {
	@Test
	public void theGameStartFetchesTheBoardsTopThreeForTheEndScreen() throws Exception {
		try (StubServer server = new StubServer()) {
			String users = "http://www.scores.example/importdata/update_user.jsp";
			// Follows update_user.jsp's order of device id, name, then score, time, kill, eat and
			// hit totals, then user id; Bob's 900 beats Cid's 800.
			StubServer.post(users, "d1", "Bob", "900", "10", "1", "1", "1", "bob1");
			StubServer.post(users, "d2", "Cid", "800", "20", "2", "2", "2", "cid1");
			StubServer.post("http://www.scores.example/importdata/update_brid.jsp", "d1", "bob1", "Tweety",
					"1", "7", "Bob", "source", "1");
			Device.wipe();
			Host h = new Host();
			h.until("the boards", () -> BoardRecord.getBoardInfo(0) != null, 20000);
			// Row 0 is first place on the score board and holds the name, the face 7 and the bird
			// name.
			assertArrayEquals(new String[] { "Bob", "7", "Tweety" }, BoardRecord.getBoardInfo(0));
			assertEquals("Cid", BoardRecord.getBoardInfo(1)[0]);
		}
	}
}
