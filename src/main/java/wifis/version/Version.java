/*
 * Checks for an app update on a background thread. run fetches the version page, copies the first
 * info row into ConfigNet's static fields, and compares the server code with the installed
 * package's versionCode. The caller's handler gets a Message whose what is 1 when the server
 * version is newer. It is 0 otherwise, including when no rows come back.
 */
package wifis.version;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;

import wifis.screen.web.OpenWeb;
import wifis.screen.web.PublicAward;
import wifis.screen.web.SaxTool;
import wifis.screen.web.TableDefined;

public class Version extends Thread {
	private Activity context;
	private Handler handler;
	private int verCode;
	private SaxTool saxservice;

	public Version(Activity context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * If the package lookup throws, this returns the previous verCode, which starts at zero, so
	 * any positive server code then counts as newer.
	 */
	private int getVerCode(Context context) {
		try {
			verCode = context.getPackageManager().getPackageInfo(
					"wifis.toto", 0).versionCode;
		} catch (Exception e) {
		}
		return verCode;
	}

	public void getUrlVersion() {
		TableDefined table = new TableDefined();
		table.setTableTag("version");
		table.setRowsTag("info");
		table.setColName(new String[] { "name", "code", "url","out","size" });
		saxservice = new SaxTool(table);
		String url = ConfigNet.UPDATE_SERVER + ConfigNet.UPDATE_PAGE
				+ "?user_code=" + ConfigNet.COMID + "&deviceId="
				+ PublicAward.getDeviceId();
		InputStream in = OpenWeb.getInputStream(url);
		List<Hashtable<String, String>> data = saxservice.getWebInStream(in);
		Message msg = new Message();
		if (data == null || data.size() == 0) {
			msg.what = 0;
		} else {
			// Only the first row is used. A missing or non-numeric code throws out of run, and
			// then no message is sent.
			ConfigNet.VERSION_CODE = Integer.parseInt(data.get(0).get("code")
					.trim());
			ConfigNet.VERSION_NAME = trim(data.get(0).get("name"));
			ConfigNet.VERSION_URL = trim(data.get(0).get("url"));
			ConfigNet.ISEXIT = trim(data.get(0).get("out"));
			ConfigNet.VERSION_SIZE = trim(data.get(0).get("size"));
			
			// For example, server code 5 against installed 4 gives what 1, while equal codes give
			// 0.
			if (ConfigNet.VERSION_CODE > getVerCode(context)) {
				msg.what = 1;
			} else
				msg.what = 0;
		}
		handler.sendMessage(msg);
	}
	/**
	 * Turns a missing field into an empty string, so these ConfigNet fields are not null after a
	 * reply.
	 */
	private String trim(String str){
		if(str!=null){
			return str.trim();
		}
		return "";
	}
	public void run() {
		getUrlVersion();
	}
}
