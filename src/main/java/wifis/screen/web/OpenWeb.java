/*
 * Opens an HTTP GET with 10-second connect and read timeouts and hands back the response body as a
 * stream; on success the caller owns the stream and must close it.
 */
package wifis.screen.web;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以GET方式打开网址
 */
public class OpenWeb {
	/**
	 * @return 服务器返回的数据流，任何失败都返回null
	 */
	public static InputStream getInputStream(String httpUrl) {
		try {
			HttpURLConnection urlConn = (HttpURLConnection) new URL(httpUrl).openConnection();
			urlConn.setConnectTimeout(10000);// 设置连接超时
			urlConn.setReadTimeout(10000);
			urlConn.setRequestMethod("GET");
			// Any status other than 200, such as 404 or 500, gives null, just as a bad address or
			// a timeout does.
			if (urlConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				urlConn.disconnect();
				return null;
			}
			return urlConn.getInputStream();
		} catch (Exception e) {
			return null;
		}
	}
}
