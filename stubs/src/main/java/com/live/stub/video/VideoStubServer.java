// Stub API server of the video app (its real servers can't be reached here): the configuration host,
// the IP lookup and the API host, on 127.0.0.1, answering from a small data set (video/data.json).
package com.live.stub.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.stub.StubHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public final class VideoStubServer {
    private static final int PAGE_SIZE = 12;

    private final HttpServer server;
    private volatile JsonObject data;

    private VideoStubServer(HttpServer server, String json) {
        this.server = server;
        load(json);
    }

    /** Starts on 127.0.0.1:port (0: any free port) with the data set json. */
    public static VideoStubServer start(int port, String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        VideoStubServer stub = new VideoStubServer(http, json);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** The data set shipped with the stub. */
    public static String defaultData() {
        try (InputStream in = VideoStubServer.class.getResourceAsStream("/video/data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces the data set that the answers are computed from. */
    public void load(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The base URL, such as http://127.0.0.1:8080. */
    public String url() {
        return "http://" + host();
    }

    public void stop() {
        server.stop(0);
    }

    private String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StubHttp.query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/domain.json": // the configuration: API host and channel host
                answer = new JsonObject();
                answer.addProperty("domain", host());
                answer.addProperty("ipdomain", host());
                break;
            case "/api/v1/ip/get": // the address the request comes from
                answer = result(200, "success");
                JsonObject ip = new JsonObject();
                ip.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                ip.addProperty("address", "");
                answer.add("data", ip);
                break;
            case "/moive-api/req-get.html":
                answer = reqGet(q);
                break;
            case "/moive-api/category-labels.html":
                answer = labels(q.get("type"));
                break;
            case "/moive-api/cate-index.html":
                answer = cateIndex(q);
                break;
            case "/moive-api/check-update.html":
                JsonObject app = data.getAsJsonObject("app").deepCopy();
                app.addProperty("downLoadUrl", url() + app.get("downLoadUrl").getAsString());
                answer = result(0, "ok");
                answer.add("data", app);
                break;
            case "/moive-api/media-detail.html":
                answer = mediaDetail(q.get("id"));
                break;
            case "/moive-api/guess-you-like.html":
                answer = guessYouLike(q.get("class_id"));
                break;
            case "/moive-api/search-other.html":
                answer = searchOther(q);
                break;
            case "/moive-api/search.html":
                answer = search(q.getOrDefault("wd", ""), Integer.parseInt(q.getOrDefault("page", "1")));
                break;
            case "/moive-api/hot-search.html":
                answer = hotSearch();
                break;
            default:
                if (exchange.getRequestURI().getPath().startsWith("/hls/")) {
                    hls(exchange);
                    return;
                }
                if (!exchange.getRequestURI().getPath().equals(data.getAsJsonObject("app").get("downLoadUrl").getAsString())) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                if (apk(exchange)) return;
                answer = result(1, "安装包不存在");
        }
        StubHttp.send(exchange, 200, answer);
    }

    /** The update check's download: an APK of app.apkSize bytes; false (nothing sent) when the size is 0. */
    private boolean apk(HttpExchange exchange) throws IOException {
        int size = data.getAsJsonObject("app").get("apkSize").getAsInt();
        if (size <= 0) return false;
        // The package is filler: byte i holds i cut to a byte (for apkSize 3 the bytes are 0, 1,
        // 2), so the client gets the declared length but no installable app, unlike a real
        // download.
        byte[] apk = new byte[size];
        for (int i = 0; i < size; i++) apk[i] = (byte) i;
        StubHttp.send(exchange, 200, "application/vnd.android.package-archive", apk);
        return true;
    }

    private JsonObject reqGet(Map<String, String> q) {
        String type = q.getOrDefault("reqType", "");
        JsonObject answer = result(0, "ok");
        switch (type) {
            case "006": // the home banner: the media marked as posters
                JsonArray posters = new JsonArray();
                for (JsonObject m : media()) {
                    if (m.has("poster") && m.get("poster").getAsBoolean()) posters.add(out(m));
                }
                answer.add("list", posters);
                return answer;
            case "020": // each category's newest, and the same shuffled by its id
                JsonArray tags = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    JsonObject category = e.getAsJsonObject();
                    String id = category.get("id").getAsString();
                    List<JsonObject> list = inCategory(id);
                    list.sort(newest());
                    JsonObject tag = new JsonObject();
                    tag.addProperty("TagId", id);
                    tag.addProperty("TagName", category.get("name").getAsString());
                    tag.add("List_new", page(list, 1));
                    Collections.shuffle(list, new Random(Long.parseLong(id)));
                    tag.add("List_rand", page(list, 1));
                    tags.add(tag);
                }
                answer.add("list", tags);
                return answer;
            case "024": // the channel of an IP address; none known gives an empty domain
                String ip = q.get("ip");
                if (ip == null || ip.isEmpty()) return result(1, "缺少ip");
                JsonElement channel = data.getAsJsonObject("channels").get(ip);
                answer.addProperty("ip", ip);
                answer.addProperty("domain", channel == null ? "" : channel.getAsString());
                answer.addProperty("rds", false);
                return answer;
            default:
                return result(1, "未知请求: " + type);
        }
    }

    /** A category's label groups: 年份 (type 1) and 类型 (type 3) from its media. */
    private JsonObject labels(String categoryId) {
        if (category(categoryId) == null) {
            JsonObject answer = result(1, "分类不存在");
            answer.add("data", new JsonArray());
            return answer;
        }
        Set<String> years = new LinkedHashSet<>();
        Set<String> genres = new LinkedHashSet<>();
        List<JsonObject> list = inCategory(categoryId);
        list.sort(newest());
        for (JsonObject m : list) {
            years.add(m.get("year").getAsString());
            genres.add(m.get("type").getAsString());
        }
        JsonArray groups = new JsonArray();
        groups.add(group(1, "年份", years));
        groups.add(group(3, "类型", genres));
        JsonObject answer = result(0, "ok");
        answer.add("data", groups);
        return answer;
    }

    private static JsonObject group(int type, String name, Iterable<String> values) {
        JsonArray list = new JsonArray();
        list.add(label("全部", ""));
        for (String value : values) {
            list.add(label(value, value));
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.addProperty("name", name);
        group.add("list", list);
        return group;
    }

    private static JsonObject label(String l, String v) {
        JsonObject label = new JsonObject();
        label.addProperty("l", l);
        label.addProperty("v", v);
        return label;
    }

    /** One page of a category, filtered by jie, year, type, tid, lang and area where given, newest first. */
    private JsonObject cateIndex(Map<String, String> q) {
        String categoryId = q.getOrDefault("type_id", "");
        if (category(categoryId) == null) return result(1, "分类不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inCategory(categoryId)) {
            boolean keep = true;
            for (String field : List.of("jie", "year", "type", "tid", "lang", "area")) {
                String value = q.get(field);
                if (value != null && !value.isEmpty() && !(m.has(field) && m.get(field).getAsString().equals(value))) {
                    keep = false;
                }
            }
            if (keep) list.add(m);
        }
        list.sort(newest());
        int pg = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonObject page = new JsonObject();
        page.add("list", page(list, pg));
        page.addProperty("pg", String.valueOf(pg));
        page.addProperty("ps", PAGE_SIZE);
        page.addProperty("total_pg", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject answer = result(0, "ok");
        answer.add("data", page);
        return answer;
    }

    /** One page of all media, newest first, with the page count (total_pg). */
    private JsonObject searchOther(Map<String, String> q) {
        List<JsonObject> list = media();
        list.sort(newest());
        JsonObject page = new JsonObject();
        int pg = Integer.parseInt(q.getOrDefault("page", "1"));
        page.add("list", page(list, pg));
        page.addProperty("pg", String.valueOf(pg));
        page.addProperty("ps", PAGE_SIZE);
        page.addProperty("total_pg", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject answer = result(0, "ok");
        answer.add("data", page);
        return answer;
    }

    /** One page of the media whose titles hold text, newest first. */
    private JsonObject search(String text, int pg) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : media()) {
            if (m.get("Title").getAsString().contains(text)) list.add(m);
        }
        list.sort(newest());
        JsonObject page = new JsonObject();
        page.add("list", page(list, pg));
        page.addProperty("pg", String.valueOf(pg));
        page.addProperty("ps", PAGE_SIZE);
        page.addProperty("total_pg", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject answer = result(0, "ok");
        answer.add("data", page);
        return answer;
    }

    /** The hot searches: the titles, most watched first. */
    private JsonObject hotSearch() {
        List<JsonObject> list = media();
        list.sort(by(m -> -m.get("hits").getAsDouble()));
        JsonArray titles = new JsonArray();
        for (JsonObject m : list) {
            JsonObject title = new JsonObject();
            title.addProperty("title", m.get("Title").getAsString());
            titles.add(title);
        }
        JsonObject answer = result(0, "ok");
        answer.add("list", titles);
        return answer;
    }

    private static JsonArray page(List<JsonObject> list, int pg) {
        JsonArray page = new JsonArray();
        for (int i = (pg - 1) * PAGE_SIZE; i >= 0 && i < Math.min(list.size(), pg * PAGE_SIZE); i++) {
            page.add(out(list.get(i)));
        }
        return page;
    }

    /** A media item as the app reads it (its filter fields left out). */
    private static JsonObject out(JsonObject m) {
        JsonObject media = new JsonObject();
        for (String field : List.of("ID", "Title", "ImgUrl", "Score", "CurrentPlayNum", "ArtSummary")) {
            media.add(field, m.get(field));
        }
        return media;
    }

    private static Comparator<JsonObject> newest() {
        return by((JsonObject m) -> -m.get("year").getAsDouble()).thenComparing(by(m -> -m.get("ID").getAsDouble()));
    }

    private static Comparator<JsonObject> by(Function<JsonObject, Double> key) {
        return Comparator.comparing(key);
    }

    private JsonObject category(String id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> media() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("media")) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> inCategory(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : media()) {
            if (m.get("category").getAsString().equals(id)) list.add(m);
        }
        return list;
    }

    /**
     * A video's detail: its fields, class, tags (AF5) and lines (AF1, a JSON map of each line of the data set to
     * the episodes: as many as CurrentPlayNum counts, one for a film, each an HLS playlist on this server).
     */
    private JsonObject mediaDetail(String id) {
        JsonObject m = null;
        for (JsonObject each : media()) {
            if (each.get("ID").getAsString().equals(id)) m = each;
        }
        if (m == null) return result(1, "视频不存在");
        JsonObject detail = out(m);
        detail.addProperty("ClassID", m.get("category").getAsInt());
        detail.addProperty("ClassName", category(m.get("category").getAsString()).get("name").getAsString());
        detail.addProperty("PlayCount", m.get("hits").getAsString());
        detail.addProperty("CreateDate", m.get("year").getAsString());
        JsonArray tags = new JsonArray();
        for (String field : List.of("type", "year")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("TagName", m.get(field).getAsString());
            tag.addProperty("TagType", field.equals("type") ? 3 : 1);
            tags.add(tag);
        }
        detail.addProperty("AF5", tags.toString());
        String playNum = m.get("CurrentPlayNum").getAsString();
        String digits = playNum.replaceAll("\\D", "");
        int count = digits.isEmpty() ? 1 : Integer.parseInt(digits);
        JsonObject lines = new JsonObject();
        for (JsonElement line : data.getAsJsonArray("lines")) {
            JsonArray episodes = new JsonArray();
            for (int ep = 1; ep <= count; ep++) {
                JsonObject episode = new JsonObject();
                episode.addProperty("index", ep - 1);
                episode.addProperty("name", digits.isEmpty() ? playNum : "第" + ep + (playNum.contains("期") ? "期" : "集"));
                episode.addProperty("url", url() + "/hls/" + line.getAsString() + "/" + id + "/" + ep + ".m3u8");
                episodes.add(episode);
            }
            lines.add(line.getAsString(), episodes);
        }
        detail.addProperty("AF1", lines.toString());
        JsonObject answer = result(0, "ok");
        answer.add("list", detail);
        return answer;
    }

    /** "猜你喜欢": the most watched of a class (category), at most 6. */
    private JsonObject guessYouLike(String classId) {
        if (classId == null || category(classId) == null) return result(1, "分类不存在");
        List<JsonObject> list = inCategory(classId);
        list.sort(by(m -> -m.get("hits").getAsDouble()));
        JsonArray guesses = new JsonArray();
        for (JsonObject m : list.subList(0, Math.min(6, list.size()))) guesses.add(out(m));
        JsonObject answer = result(0, "ok");
        answer.add("list", guesses);
        return answer;
    }

    /** A stream: each playlist (/hls/{line}/{id}/{ep}.m3u8) has two 10 s segments, each one empty TS packet. */
    private static void hls(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith(".m3u8")) {
            // Every playlist is this same fixed two-segment text whatever the line, id or episode
            // in the path, and each segment it names is answered with one empty TS packet, so a
            // player gets no picture, unlike a real stream.
            StubHttp.send(exchange, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\nseg0.ts\n#EXTINF:10.0,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        } else {
            StubHttp.send(exchange, 200, "video/mp2t", StubHttp.emptyTsPacket());
        }
    }

    private static JsonObject result(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
