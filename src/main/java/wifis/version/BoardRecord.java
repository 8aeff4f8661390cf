/*
 * Looks up one saved leaderboard entry by its position and returns its comma-split fields, or null
 * when the store or the key is absent.
 */
package wifis.version;

import java.util.Properties;

import wifis.screen.web.DataSave;

public class BoardRecord {

	public static String[] getBoardInfo(int orderKey) {
		Properties p = DataSave.getInstance(
				SaveBoardThread.STORE_ALL_USER_RECORD).read();
		if (p != null) {
			String info = p.getProperty("b" + orderKey);
			if (info != null) {
				return info.split(",");
			}
		}
		return null;
	}
}
