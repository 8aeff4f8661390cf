/*
 * Static helpers and shared state for uploads. They cover stored-file names and keys, the current
 * user name and id, a persisted device id, a time-based user id and a name cut to a byte limit.
 */
package wifis.screen.web;

import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.Random;

/**
 *上传数据公用方法
 * 
 */
public class PublicAward {
	// 存放所有用户名称
	public static String STORE_ALL_USER_RECORD = "allUserName.cfg";
	public static String STORE_ALL_USER_ID = "allUserId.cfg";
	public static byte STORE_USER_COUNT_MAX = 5;
	public static String KEY_USER_COUNT="userCount";
	public static String KEY_SELECTED_USERID="selectID";
	/** 当前用户名称 */
	public static String CURRENT_USER="";
	/** 当前用户Id */
	public static String CURRENT_USERID="";

	
	private static String deviceId;
	private static Random rand = new Random();
	
	/**
	 * 获取当前设备的唯一identifier
	 * 
	 * @return
	 */
	public static String getDeviceId() {
		// Cached after the first success. If the file exists but lacks the key, the id stays null
		// and the read is retried on the next call. Calling this re-points DataSave's shared file
		// to deviceIdFile.
		if (deviceId == null) {
			Properties p = DataSave.getInstance("deviceIdFile").read();
			if (p != null) {
				deviceId = p.getProperty("deviceId");
			} else {
				Properties p1 = new Properties();
				// Current millis plus 0 to 99, saved so that later runs read back the same value.
				String id = (System.currentTimeMillis() + new Random().nextInt(100)) + "";
				p1.put("deviceId", id);
				deviceId = id;
				DataSave.getInstance("deviceIdFile").save(p1);
			}
		}
		return deviceId;
	}

	/**
	 * 用户Id
	 * 
	 * @return
	 */
	public static String getUserId() {
		// The int cast keeps only the low 32 bits, so a negative result prints as eight hex digits
		// in two's complement.
		int currentTimeMills = (int) System.currentTimeMillis()
				+ rand.nextInt(10000);
		return Integer.toHexString(currentTimeMills);
	}
	
	public static String getCurrentUserId(){
		return CURRENT_USERID ;
	}
	
	/**
	 * 取出固定长度的用户名字
	 * @param name 用户名
	 * @param length 长度
	 * @return
	 */
	public static String getStringByCount(String name ,int length){
		if (name == null || length <0) {
			return "";
		}
		if (name.length() > length) {
			name = name.substring(0, length);
		}
		try {
			// Drops trailing characters until the GBK size fits. Example: ten Chinese characters
			// with length 16 are 20 bytes, so they shrink to eight characters, which is 16 bytes.
			int byteCount = name.getBytes("gbk").length;
				while (byteCount > length) {
					name = name.substring(0, name.length() - 1);
					byteCount = name.getBytes("gbk").length;
				}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return name;
 	}

	
}
