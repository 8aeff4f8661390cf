/*
 * Clicks the upload button of UpLoadActivity for a chosen user, then asks the stub server's top10
 * board whether that user's totals arrived and rank first.
 */
package wifis.toto;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wifis.host.StubServer;
import wifis.screen.web.PublicAward;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
	@Test
	public void theUploadButtonPostsThePlayersTotals() throws Exception {
		try (StubServer server = new StubServer()) {
			// These are set before the activity is built. The board below is queried by the user
			// id ann1 and must list the name Ann.
			PublicAward.CURRENT_USER = "Ann"; // the user chosen in the game
			PublicAward.CURRENT_USERID = "ann1";
			UpLoadActivity activity = Robolectric.buildActivity(UpLoadActivity.class).setup().get();
			activity.findViewById(R.id.upData).performClick();
			String board = StubServer.get("http://www.scores.example/importdata/top10.jsp?top_type=source&user_name=ann1");
			assertTrue(board.contains("mytop=\"1\""));
			assertTrue(board.contains("<name>Ann</name>"));
		}
	}
}
