package wifis.host;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game and plays the input file named by -Dinput, one action a line:
 * tap X Y | drag X1 Y1 X2 Y2 | back | type TEXT | wait MS | save NAME (a PNG under -Dframes,
 * target/frames by default). Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class GameHost {
	@Test
	public void play() throws Exception {
		List<String> lines = Files.readAllLines(new File(System.getProperty("input")).toPath());
		File frames = new File(System.getProperty("frames"));
		Host host = new Host();
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			String[] w = line.split("\\s+", 2);
			String[] n = w.length > 1 ? w[1].split("\\s+") : new String[0];
			try {
				switch (w[0]) {
				case "tap":
					host.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1]));
					break;
				case "drag":
					host.drag(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]),
							Float.parseFloat(n[3]));
					break;
				case "back":
					host.back();
					break;
				case "type":
					host.type(w.length > 1 ? w[1] : "");
					break;
				case "wait":
					host.waitMs(Long.parseLong(n[0]));
					break;
				case "save":
					System.out.println("  frame: " + host.save(new File(frames, n[0] + ".png")));
					break;
				default:
					throw new IllegalArgumentException("unknown action " + w[0]);
				}
			} catch (RuntimeException e) {
				System.out.println("  line " + (i + 1) + " not played: " + e);
			}
		}
	}
}
