/*
 * Downloads the top list on its own thread and parses each row with SaxTool. It then saves name,
 * face and bird name for each row into the store that BoardRecord reads. Nothing is saved when
 * parsing returns null.
 */
package wifis.version;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import wifis.screen.web.DataSave;
import wifis.screen.web.OpenWeb;
import wifis.screen.web.SaxTool;
import wifis.screen.web.TableDefined;

public class SaveBoardThread extends Thread {
	private SaxTool saxservice;
	public static String STORE_ALL_USER_RECORD = "boardfile.cfg";

	public String[] type = { "source", "hit", "kill", "eat", "time" };

	@Override
	public void run() {
		TableDefined table = new TableDefined();
		table.setTableTag("table");
		table.setRowsTag("top_type");
		table
				.setColName(new String[] { "name", "from", "type", "birdname",
						"source", "face" });
		saxservice = new SaxTool(table);
		InputStream in = OpenWeb
				.getInputStream("http://www.update-host.example/importdata/top15.jsp");

		List<Hashtable<String, String>> data = saxservice.getWebInStream(in);

		if (data != null) {
			Properties p = new Properties();
			// The row index becomes the key suffix, so the first row is stored as b0.
			for (int i = 0; i < data.size(); i++) {
				Hashtable<String, String> ht = data.get(i);
				// Name and bird name fall back to a default, but a missing face is concatenated as
				// the text null.
				String content = getStr(ht.get("name")) + "," + ht.get("face")
						+ "," + getStr(ht.get("birdname"));
				p.put("b" + i, content);
			}
			DataSave.getInstance(STORE_ALL_USER_RECORD).save(p);
		}
	}

	private String getStr(String str) {
		// Default name used when a row has no value for the field.
		if (str == null)
			return "皮皮";
		return str;
	}
}
