package com.live.stub.sports;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stub API server of the sports app (its real servers can't be reached here), on 127.0.0.1. It answers
 * category/list, match/list/new and match/date/count from the data set sports/data.json: leagues, and matches
 * whose day is counted from today; the match screen's match/detail, words/wangyi/match/chatroom, sys/share/txt,
 * au/user/mission/watch, the lines' HLS streams (live/{mid}/{index}.m3u8) and, on a second port (wsUrl), the
 * WebSocket live/detail/online/{zuqiu,lanqiu}. Answers are {"code":"0","msg":"ok","data":...}; an unknown league or a bad
 * date gets code "1" and no data, an unknown path HTTP 404.
 * Run alone: java ... com.live.stub.sports.SportsStubServer [port]
 */
public class SportsStubServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonArray leagues;
    private final JsonArray matches;
    private static final Map<HttpServer, String> WS_URLS = new ConcurrentHashMap<>();
    /** Open WebSocket connections per match id: the match's online count. */
    private final Map<Integer, Integer> online = new ConcurrentHashMap<>();
    /** Minutes watched per user id (au/user/mission/watch). */
    private final Map<String, Integer> watched = new ConcurrentHashMap<>();

    private SportsStubServer() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                SportsStubServer.class.getResourceAsStream("/sports/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        leagues = data.getAsJsonArray("leagues");
        matches = data.getAsJsonArray("matches");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); its address is getAddress(). */
    public static HttpServer start(int port) throws IOException {
        SportsStubServer stub = new SportsStubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        ServerSocket ws = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> stub.acceptWebSockets(ws), "sports-stub-ws");
        acceptor.setDaemon(true);
        acceptor.start();
        WS_URLS.put(server, "ws://127.0.0.1:" + ws.getLocalPort() + "/");
        return server;
    }

    /** The address of the server's WebSocket side, e.g. ws://127.0.0.1:40124/ */
    public static String wsUrl(HttpServer server) {
        return WS_URLS.get(server);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("sports stub server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/category/list":
                answer = categories(q);
                break;
            case "/match/list/new":
                answer = matchList(q, base);
                break;
            case "/match/date/count":
                answer = dateCount(q);
                break;
            case "/match/detail":
                answer = matchDetail(q, base);
                break;
            case "/words/wangyi/match/chatroom":
                answer = chatRoom(q);
                break;
            case "/sys/share/txt":
                answer = error("0", "ok");
                answer.addProperty("share_txt", "说球：足球篮球比赛直播");
                answer.addProperty("share_url", base + "share?pid=" + number(q, "pid", 5));
                break;
            case "/au/user/mission/watch":
                watched.merge(q.getOrDefault("uid", "0"), number(q, "time", 0), Integer::sum);
                answer = ok(new JsonPrimitive(watched.get(q.getOrDefault("uid", "0"))));
                break;
            default:
                if (exchange.getRequestURI().getPath().matches("/live/\\d+/\\d+\\.m3u8")) {
                    stream(exchange);
                } else {
                    send(exchange, 404, error("404", "not found"));
                }
                return;
        }
        send(exchange, 200, answer);
    }

    /** A match's detail (MatchDetailResp): the match, its similar matches (same league, today), token, counts. */
    private JsonObject matchDetail(Map<String, String> q, String base) {
        JsonObject match = match(number(q, "mid", 0));
        if (match == null) {
            return error("1", "比赛不存在");
        }
        JsonArray like = new JsonArray();
        for (JsonObject other : select(0, match.get("cid").getAsInt(), false)) {
            if (other != match && day(other).equals(LocalDate.now())) {
                like.add(entry(other, base));
            }
        }
        JsonObject data = new JsonObject();
        data.add("matchinfo", entry(match, base));
        data.add("likeMatchList", like);
        data.addProperty("token", Integer.toHexString(("detail/" + match.get("id")).hashCode()));
        data.addProperty("online_num", online.getOrDefault(match.get("id").getAsInt(), 0));
        data.addProperty("hascount", match.has("quarters") ? 1 : 0);
        data.addProperty("haslineup", match.has("lives") && !match.has("quarters") ? 1 : 0);
        return ok(data);
    }

    /** The chat room of a match's line (num: the line's room), one id per match and room. */
    private JsonObject chatRoom(Map<String, String> q) {
        JsonObject match = match(number(q, "mid", 0));
        if (match == null) {
            return error("1", "比赛不存在");
        }
        JsonObject answer = error("0", "ok");
        answer.addProperty("roomid", String.valueOf(match.get("id").getAsInt() * 100 + number(q, "num", 0)));
        return answer;
    }

    /** A line's HLS playlist: only for the player's requests (with a Referer), and not for a line that is down. */
    private void stream(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("[/.]");
        JsonObject match = match(Integer.parseInt(parts[2]));
        JsonObject line = null;
        for (JsonElement e : match != null && match.has("lives") ? match.getAsJsonArray("lives") : new JsonArray()) {
            if (e.getAsJsonObject().get("index").getAsString().equals(parts[3])) {
                line = e.getAsJsonObject();
            }
        }
        int status = line == null ? 404 : exchange.getRequestHeaders().getFirst("Referer") == null ? 403
                : line.has("down") ? 503 : 200;
        byte[] body = (status == 200 ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:2.0,\nlive.ts\n" : "stream unavailable\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", status == 200 ? "application/vnd.apple.mpegurl" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject match(int id) {
        for (JsonElement e : matches) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // region WebSocket (RFC 6455, text frames): live/detail/online/{zuqiu,lanqiu}?token&mid&...; the app sends
    // "1-{mid}" and gets msgtype 1: the match's online count, score, minute and state.

    private void acceptWebSockets(ServerSocket ws) {
        while (!ws.isClosed()) {
            try {
                Socket socket = ws.accept();
                Thread t = new Thread(() -> webSocket(socket), "sports-stub-ws-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void webSocket(Socket socket) {
        int mid = -1;
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            String request = line(in);
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = header.substring(18).trim();
                }
            }
            URI uri = URI.create(request.split(" ")[1]);
            Map<String, String> q = query(uri.getRawQuery());
            if (key == null || !uri.getPath().matches("/live/detail/online/(zuqiu|lanqiu)") || match(number(q, "mid", 0)) == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            mid = number(q, "mid", 0);
            online.merge(mid, 1, Integer::sum);
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                } else if (opcode == 1) {
                    String text = new String(payload, StandardCharsets.UTF_8);
                    if (text.startsWith("1-") && match(number(Map.of("m", text.substring(2)), "m", 0)) != null) {
                        frame(out, 1, onlineMessage(match(Integer.parseInt(text.substring(2)))).toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (mid >= 0) {
                online.merge(mid, -1, Integer::sum);
            }
        }
    }

    /** msgtype 1 (EventPlayerOnline): online count, score, minute, state code (the data set's "up"). */
    private JsonObject onlineMessage(JsonObject match) {
        JsonObject message = new JsonObject();
        message.addProperty("msgtype", 1);
        message.add("mid", match.get("id"));
        message.addProperty("online", online.getOrDefault(match.get("id").getAsInt(), 0));
        message.addProperty("score", text(match, "score"));
        message.addProperty("time", match.has("minute") ? text(match, "minute") : "00:00");
        message.add("status", match.get("up"));
        message.addProperty("hascount", match.has("quarters") ? 1 : 0);
        return message;
    }

    private static String line(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static synchronized void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        }
        out.write(payload);
        out.flush();
    }
    // endregion

    private JsonObject categories(Map<String, String> q) {
        int type = number(q, "type", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : leagues) {
            JsonObject league = e.getAsJsonObject();
            if ((type == 0 || type == league.get("type").getAsInt())
                    && (number(q, "isoften", 2) != 1 || league.get("often").getAsInt() == 1)
                    && (number(q, "ishot", -1) != 1 || league.get("hot").getAsInt() == 1)) {
                JsonObject entry = new JsonObject();
                entry.add("id", league.get("id"));
                entry.add("name", league.get("name"));
                entry.add("type", league.get("type"));
                entry.addProperty("ishot", league.get("hot").getAsInt() == 1 ? 1 : -1);
                list.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("twoCategoryList", list);
        return ok(data);
    }

    /**
     * Matches from the start day (starttime, else today) on, up to endtime if given, in time order: the start
     * day's pinned ones in topList (page 1), the others in dataList, pn/ps pages of it.
     */
    private JsonObject matchList(Map<String, String> q, String base) {
        int cid = number(q, "cid", 0);
        if (cid != 0 && league(cid) == null) {
            return error("1", "联赛不存在");
        }
        LocalDate start, end;
        try {
            start = q.containsKey("starttime") ? LocalDate.parse(q.get("starttime"), ANY_DAY) : LocalDate.now();
            end = q.containsKey("endtime") ? LocalDate.parse(q.get("endtime"), ANY_DAY) : LocalDate.MAX;
        } catch (DateTimeParseException e) {
            return error("1", "日期格式错误");
        }
        int pn = Math.max(1, number(q, "pn", 1));
        int ps = Math.max(1, number(q, "ps", 20));
        JsonArray top = new JsonArray();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject match : select(number(q, "type", 0), cid, number(q, "ishot", -1) == 1)) {
            LocalDate day = day(match);
            if (day.isBefore(start) || day.isAfter(end)) {
                continue;
            }
            if (day.equals(start) && match.has("top")) {
                if (pn == 1) {
                    top.add(entry(match, base));
                }
            } else {
                rest.add(match);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pn - 1) * ps; i < Math.min(rest.size(), pn * ps); i++) {
            page.add(entry(rest.get(i), base));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rest.size());
        data.addProperty("totalPage", (rest.size() + ps - 1) / ps);
        data.addProperty("currentPage", pn);
        data.add("topList", top);
        data.add("notopList", new JsonArray());
        data.add("dataList", page);
        data.addProperty("token", Integer.toHexString((start + "/" + rest.size()).hashCode()));
        return ok(data);
    }

    /** Matches per day from the first to the last day that has any (type -1 or 0: both sports). */
    private JsonObject dateCount(Map<String, String> q) {
        int cid = number(q, "cid", 0);
        if (cid != 0 && league(cid) == null) {
            return error("1", "联赛不存在");
        }
        Map<LocalDate, Integer> counts = new HashMap<>();
        for (JsonObject match : select(Math.max(0, number(q, "type", 0)), cid, false)) {
            counts.merge(day(match), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        if (!counts.isEmpty()) {
            LocalDate last = counts.keySet().stream().max(Comparator.naturalOrder()).get();
            for (LocalDate d = counts.keySet().stream().min(Comparator.naturalOrder()).get(); !d.isAfter(last); d = d.plusDays(1)) {
                JsonObject day = new JsonObject();
                day.addProperty("matchdate", d.format(DAY));
                day.addProperty("totalmatch", counts.getOrDefault(d, 0));
                list.add(day);
            }
        }
        return ok(list);
    }

    /** The matches of a sport (0: both) and league (0: all), only hot leagues' if asked, in time order. */
    private List<JsonObject> select(int type, int cid, boolean hotOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : matches) {
            JsonObject match = e.getAsJsonObject();
            JsonObject league = league(match.get("cid").getAsInt());
            if ((type == 0 || type == league.get("type").getAsInt()) && (cid == 0 || cid == league.get("id").getAsInt())
                    && (!hotOnly || league.get("hot").getAsInt() == 1)) {
                list.add(match);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> day(m) + " " + m.get("time").getAsString())
                .thenComparing(m -> m.get("id").getAsInt()));
        return list;
    }

    /** A match as the app reads it (MatchEntry). */
    private JsonObject entry(JsonObject match, String base) {
        JsonObject league = league(match.get("cid").getAsInt());
        int status = match.get("status").getAsInt();
        JsonObject entry = new JsonObject();
        entry.add("id", match.get("id"));
        entry.add("cid", match.get("cid"));
        entry.add("type", league.get("type"));
        entry.add("name", league.get("name"));
        entry.addProperty("matchtime", day(match).format(DAY) + " " + match.get("time").getAsString() + ":00");
        entry.add("hteam_name", match.get("home"));
        entry.add("ateam_name", match.get("away"));
        entry.addProperty("hteam_logo", "");
        entry.addProperty("ateam_logo", "");
        entry.addProperty("status", status);
        entry.add("status_up", match.get("up"));
        entry.add("status_up_name", match.get("upName"));
        entry.addProperty("score", text(match, "score"));
        entry.addProperty("banchan", text(match, "half"));
        entry.addProperty("jiaoqiu", text(match, "corner"));
        entry.addProperty("time", text(match, "minute"));
        JsonArray lives = new JsonArray();
        if (match.has("lives")) {
            for (JsonElement e : match.getAsJsonArray("lives")) {
                JsonObject live = e.getAsJsonObject().deepCopy();
                live.addProperty("url", base + "live/" + match.get("id") + "/" + live.get("index") + ".m3u8");
                live.addProperty("status", status == 0 ? 1 : 0);
                lives.add(live);
            }
        }
        entry.add("live_urls", lives);
        JsonArray cartoon = new JsonArray();
        if (match.has("anim")) {
            JsonObject anim = new JsonObject();
            anim.addProperty("name", "动画直播");
            anim.addProperty("url", base + "anim/" + match.get("id"));
            cartoon.add(anim);
        }
        entry.add("live_cartoon_url", cartoon);
        entry.add("mirror_live_urls", new JsonArray());
        entry.add("global_live_urls", new JsonArray());
        entry.addProperty("video_url", match.has("playback") ? base + "playback/" + match.get("id") + ".mp4" : "");
        if (match.has("odds")) {
            JsonObject odds = match.getAsJsonObject("odds");
            entry.addProperty("yazhi_jishi", text(odds, "yazhi"));
            entry.addProperty("ouzhi_jishi", text(odds, "ouzhi"));
            entry.addProperty("daxiao_jishi", text(odds, "daxiao"));
        }
        if (match.has("quarters")) {
            entry.add("home_score_xiaojie", match.getAsJsonArray("quarters").get(0));
            entry.add("away_score_xiaojie", match.getAsJsonArray("quarters").get(1));
        }
        return entry;
    }

    private JsonObject league(int id) {
        for (JsonElement e : leagues) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate day(JsonObject match) {
        return LocalDate.now().plusDays(match.get("day").getAsInt());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int number(Map<String, String> q, String key, int def) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
