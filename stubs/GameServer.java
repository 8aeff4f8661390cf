// Stand-in for the game's server (scores, bird names, boards and version), for this machine only.
// It keeps what it is sent while it runs and answers from that. The game reaches it through the
// JVM's standard http.proxyHost and http.proxyPort, which send its own addresses here unchanged.
// Run: java stubs/GameServer.java PORT [VERSION_CODE VERSION_NAME VERSION_URL]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
    /** The boards, in the order of their columns in update_user.jsp and of top15.jsp's rows. */
    static final String[] BOARDS = { "source", "hit", "kill", "eat", "time" };

    static class Player {
        String deviceId, name, userId;
        final Map<String, Long> totals = new HashMap<>();
        final Map<String, String[]> bird = new HashMap<>(); // board -> {bird name, face, bird id}
    }

    static final Map<String, Player> players = new HashMap<>();
    static String code = "1", versionName = "1.0", url = "";

    public static void main(String[] args) throws IOException {
        if (args.length >= 4) {
            code = args[1];
            versionName = args[2];
            url = args[3];
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/importdata/update_user.jsp", GameServer::updateUser);
        server.createContext("/importdata/top10.jsp", GameServer::top10);
        server.createContext("/importdata/update_brid.jsp", GameServer::updateBird);
        server.createContext("/importdata/top15.jsp", GameServer::top15);
        server.createContext("/update/version.jsp", GameServer::version);
        server.start();
        System.out.println("game server on 127.0.0.1:" + args[0]);
    }

    static List<String> utf(HttpExchange ex, int n) throws IOException {
        DataInputStream in = new DataInputStream(ex.getRequestBody());
        List<String> v = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            v.add(in.readUTF());
        }
        return v;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** deviceId, user name, total score, total time, kills, radishes, hit count, user id. */
    static synchronized void updateUser(HttpExchange ex) throws IOException {
        try {
            List<String> v = utf(ex, 8);
            Player p = players.computeIfAbsent(v.get(7), id -> new Player());
            p.userId = v.get(7);
            p.deviceId = v.get(0);
            p.name = v.get(1);
            String[] columns = { "source", "time", "kill", "eat", "hit" };
            for (int i = 0; i < columns.length; i++) {
                p.totals.put(columns[i], Long.parseLong(v.get(2 + i).trim()));
            }
            answer(ex, 200, "");
        } catch (IOException | RuntimeException e) {
            answer(ex, 400, "");
        }
    }

    static List<Player> ranked(String board) {
        List<Player> list = new ArrayList<>(players.values());
        list.sort(Comparator.comparingLong((Player p) -> p.totals.getOrDefault(board, 0L)).reversed());
        return list;
    }

    static synchronized void top10(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String board = q.getOrDefault("top_type", "source");
        List<Player> list = ranked(board);
        Player me = players.get(q.get("user_name"));
        int rank = me == null ? list.size() + 1 : list.indexOf(me) + 1;
        boolean name = me != null && rank <= 3 && !me.bird.containsKey(board);
        StringBuilder s = new StringBuilder("<table mytop=\"" + rank + "\" creatname=\"" + name + "\">");
        for (Player p : list.subList(0, Math.min(10, list.size()))) {
            s.append("<top_type><name>").append(xml(p.name)).append("</name><source>")
                    .append(p.totals.getOrDefault(board, 0L)).append("</source><from>")
                    .append(xml(p.deviceId)).append("</from></top_type>");
        }
        answer(ex, 200, s.append("</table>").toString());
    }

    /** deviceId, user id, bird name, bird id, face id, user name, board, rank. */
    static synchronized void updateBird(HttpExchange ex) throws IOException {
        try {
            List<String> v = utf(ex, 8);
            Player p = players.get(v.get(1));
            if (p == null) {
                answer(ex, 404, "");
                return;
            }
            p.bird.put(v.get(6), new String[] { v.get(2), v.get(4), v.get(3) });
            answer(ex, 200, "");
        } catch (IOException | RuntimeException e) {
            answer(ex, 400, "");
        }
    }

    /** The top 3 of each board, three rows a board (empty where nobody is), with bird and face. */
    static synchronized void top15(HttpExchange ex) throws IOException {
        StringBuilder s = new StringBuilder("<table>");
        for (String board : BOARDS) {
            List<Player> list = ranked(board);
            for (int i = 0; i < 3; i++) {
                Player p = i < list.size() ? list.get(i) : null;
                String[] bird = p == null ? null : p.bird.get(board);
                s.append("<top_type><name>").append(p == null ? "" : xml(p.name)).append("</name><from>")
                        .append(p == null ? "" : xml(p.deviceId)).append("</from><type>").append(board)
                        .append("</type><birdname>").append(bird == null ? "" : xml(bird[0]))
                        .append("</birdname><source>").append(p == null ? "" : p.totals.getOrDefault(board, 0L))
                        .append("</source><face>").append(bird == null ? "" : bird[1]).append("</face></top_type>");
            }
        }
        answer(ex, 200, s.append("</table>").toString());
    }

    static void version(HttpExchange ex) throws IOException {
        answer(ex, 200, "<version><info><name>" + xml(versionName) + "</name><code>" + xml(code)
                + "</code><url>" + xml(url) + "</url><out>false</out><size></size></info></version>");
    }
}
