/*
 * Sends a list of strings to a URL as the body of one POST and reports whether the server answered
 * HTTP 200. The public entry stores the URL in a static field and then calls the private sender,
 * all under the class lock because the synchronized method holds it for the whole call.
 */
package wifis.screen.web;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UploadData {
	private static String httpUrl;
	public static synchronized boolean upData(List<String> data,	String httpUrl){
		UploadData.httpUrl=httpUrl;
		return upData(data);
	}
	
	/*
	 * data为上传的数据
	 * httpUrl 为指定的URL任务
	 */

	private static boolean upData(List<String> data) {
		boolean flag=false;
		// Null or empty data, or a null URL, returns false without opening any connection.
		if(data==null||data.size()==0){
			System.out.println("%%%%%%%%%%%%%Data is Null%%%%%%%%%%%%");
		}else if(httpUrl==null){
			System.out.println("%%%%%%%%%%%%%httpUrl is Null%%%%%%%%%%%%");
		}else{ //数据和URL都有
			try {	
				URL url = new URL(httpUrl);
				HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
				urlConn.setConnectTimeout(10000);// 设置连接超时
				urlConn.setDoOutput(true);// 如果通过post提交数据，必须设置允许对外输出数据
				urlConn.setDoInput(true);// 设置从服务器读取数据
				urlConn.setRequestMethod("POST");// 设置请求方式
				urlConn.setRequestProperty("Connection", "Keep-Alive");
				urlConn.setRequestProperty("Charset", "utf-8");// 编码
				urlConn.setUseCaches(false);// Post方式不能使用缓存
				urlConn.setInstanceFollowRedirects(true);
				// 配置本次连接的Content-type，配置为application/x-www-form-urlencoded的
				urlConn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
				// 连接，从上述urlConn.getOutputStream中得到了
				DataOutputStream out = new DataOutputStream(urlConn.getOutputStream());
				
				for (int i = 0; i < data.size(); i++) {
					// Each string is written with writeUTF, a two-byte length prefix followed by
					// modified UTF-8, so the body is a run of length-prefixed strings rather than
					// key=value pairs.
					out.writeUTF(data.get(i));
				}
				// getResponseCode waits for the server's reply; only 200 gives true, and any
				// exception leaves flag false.
				int stateCode = urlConn.getResponseCode();
				out.flush();
				out.close();
				urlConn.disconnect();
				flag = stateCode==HttpURLConnection.HTTP_OK;
			} catch (Exception e) {

			}
		}
		return flag;
		
	}

}
