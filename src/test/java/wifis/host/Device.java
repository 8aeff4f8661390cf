package wifis.host;

import java.io.File;

/** The device's storage as the game sees it: DataSave and MyData keep their files here. */
public class Device {
	public static final File FILES = new File("/data/data/wifis.toto/files");

	/** A device with nothing saved yet. */
	public static void wipe() {
		delete(FILES);
	}

	private static void delete(File f) {
		File[] in = f.listFiles();
		if (in != null) {
			for (File c : in) {
				delete(c);
			}
		}
		f.delete();
	}
}
