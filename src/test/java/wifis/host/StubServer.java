package wifis.host;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts stubs/GameServer.java on a free loopback port and points this JVM's http.proxyHost and
 * http.proxyPort at it, so the game's own addresses reach it.
 */
public class StubServer implements AutoCloseable {
	private final Process process;
	public final int port;

	public StubServer(String... version) throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		String[] cmd = new String[3 + version.length];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "stubs/GameServer.java";
		cmd[2] = String.valueOf(port);
		System.arraycopy(version, 0, cmd, 3, version.length);
		process = new ProcessBuilder(cmd).inheritIO().start();
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException e) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("the stand-in did not start");
				}
				Thread.sleep(100);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** A GET of one of the game's addresses; the answer's text. */
	public static String get(String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** A POST of writeUTF strings, as the game sends them; the status code. */
	public static int post(String url, String... fields) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		try (DataOutputStream out = new DataOutputStream(c.getOutputStream())) {
			for (String f : fields) {
				out.writeUTF(f);
			}
		}
		return c.getResponseCode();
	}

	@Override
	public void close() {
		process.destroy();
	}

	/** Waits until the stand-in has ended. */
	public void waitFor() throws InterruptedException {
		process.waitFor();
	}
}
