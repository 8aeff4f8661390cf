/*
 * Keeps one byte record per user as a file in the app's files directory. Every read and write
 * picks the file from PublicAward.CURRENT_USERID at the time of the call. Both methods are
 * synchronized on the class, so reads and writes made through it do not interleave.
 */
package wifis.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import wifis.screen.web.PublicAward;

/**
 * 存档：每个用户一个 700 字节的记录文件，与 DataSave 的 .cfg 放在同一目录
 */
public class MyData {
	private static final String path = "/data/data/wifis.toto/files/";

	/**
	 * 创建存档目录
	 */
	public static void creatDataDirectory() {
		createDir(path);
	}

	/**
	 * 创建目录（含上级目录）
	 */
	public static void createDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * 用户的存档文件名（含路径）
	 */
	public static String getFileName(String userId) {
		// For user id 7 this gives /data/data/wifis.toto/files/record_7.dat.
		return path + "record_" + userId + ".dat";
	}

	/**
	 * 读取当前用户的存档，没有则返回null
	 */
	public static synchronized byte[] readRecord() {
		File file = new File(getFileName(PublicAward.CURRENT_USERID));
		if (!file.exists()) {
			return null;
		}
		byte[] data = new byte[(int) file.length()];
		try (FileInputStream in = new FileInputStream(file)) {
			int off = 0;
			while (off < data.length) {
				// A read may return fewer bytes than asked, so the loop goes on from off until the
				// buffer is full; reaching end of file before that gives null.
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					return null;
				}
				off += n;
			}
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 覆盖当前用户的存档
	 */
	public static synchronized void writerStore(byte[] data) {
		creatDataDirectory();
		// Opening without append truncates the old file, so the record becomes exactly the bytes
		// passed in.
		try (FileOutputStream out = new FileOutputStream(getFileName(PublicAward.CURRENT_USERID))) {
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
