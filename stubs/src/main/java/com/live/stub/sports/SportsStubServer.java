package com.live.stub.sports;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stub API server of the sports app (its real servers can't be reached here), on 127.0.0.1. It answers
 * category/list, match/list/new and match/date/count from the data set sports/data.json: leagues, and matches
 * whose day is counted from today; and the accounts (sendsms, login/mobile, check/account, login, au/logout,
 * au/user/edit) from its users, kept in memory with their tokens and edits; search and search/hot (the data set's
 * matches, leagues, teams, players and articles whose name holds the words, and its hot words that find any). Answers are {"code":"0","msg":"ok","data":...}; an unknown league or a bad
 * date gets code "1" and no data, an unknown path HTTP 404.
 * Run alone: java ... com.live.stub.sports.SportsStubServer [port]
 */
public class SportsStubServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonArray leagues;
    private final JsonArray matches;
    private final JsonArray users;
    private final JsonObject data;
    /** The SMS codes sent, by "countrycode mobile" (see sentCode). */
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();

    private SportsStubServer() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                SportsStubServer.class.getResourceAsStream("/sports/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        leagues = data.getAsJsonArray("leagues");
        matches = data.getAsJsonArray("matches");
        users = data.getAsJsonArray("users");
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); its address is getAddress(). */
    public static HttpServer start(int port) throws IOException {
        SportsStubServer stub = new SportsStubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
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
            case "/sendsms":
                answer = sendSms(q);
                break;
            case "/login/mobile":
                answer = loginByPhone(q);
                break;
            case "/check/account":
                answer = checkAccount(q);
                break;
            case "/login":
                answer = login(q);
                break;
            case "/au/logout":
                answer = logout(q);
                break;
            case "/au/user/edit":
                answer = editUser(q);
                break;
            case "/search":
                answer = search(q, base);
                break;
            case "/search/hot":
                answer = hotSearch(q, base);
                break;
            default:
                send(exchange, 404, error("404", "not found"));
                return;
        }
        send(exchange, 200, answer);
    }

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

    /** The last SMS code sent to the number and not used yet (null: none), as the phone would show it. */
    public static String sentCode(int countryCode, String mobile) {
        return SENT_CODES.get(countryCode + " " + mobile);
    }

    /** sendsms: a new six-digit code for the number, kept until a login uses it. */
    private JsonObject sendSms(Map<String, String> q) {
        if (q.getOrDefault("mobile", "").isEmpty()) {
            return error("2", "请输入手机号");
        }
        SENT_CODES.put(q.get("countrycode") + " " + q.get("mobile"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        return error("0", "发送成功");
    }

    /** login/mobile: the code sent to the number logs its user in (a new number registers one). */
    private JsonObject loginByPhone(Map<String, String> q) {
        String mobile = q.getOrDefault("mobile", "");
        if (mobile.isEmpty() || !SENT_CODES.remove(q.get("countrycode") + " " + mobile, q.getOrDefault("code", ""))) {
            return error("2", "验证码错误");
        }
        JsonObject user = user(mobile);
        return loggedIn(user != null ? user : addUser(mobile));
    }

    /** check/account: whether the account is registered, has a password, and its level. */
    private JsonObject checkAccount(Map<String, String> q) {
        if (q.getOrDefault("account", "").isEmpty()) {
            return error("2", "请输入账号");
        }
        JsonObject user = user(q.get("account"));
        JsonObject answer = error("0", "ok");
        answer.addProperty("isReg", user == null ? 0 : 1);
        answer.addProperty("isSetpwd", user == null || user.get("password").getAsString().isEmpty() ? 0 : 1);
        answer.addProperty("level", user == null ? 0 : user.get("level").getAsInt());
        answer.addProperty("levelName", user == null ? "" : user.get("levelName").getAsString());
        return answer;
    }

    /** login: the account's password; an account without one takes the one given, a new account registers. */
    private JsonObject login(Map<String, String> q) {
        String account = q.getOrDefault("account", ""), password = q.getOrDefault("password", "");
        if (account.isEmpty() || password.isEmpty()) {
            return error("2", "请输入账号和密码");
        }
        JsonObject user = user(account) != null ? user(account) : addUser(account);
        if (user.get("password").getAsString().isEmpty()) {
            user.addProperty("password", password);
        } else if (!user.get("password").getAsString().equals(password)) {
            return error("2", "密码错误");
        }
        return loggedIn(user);
    }

    /** au/logout: the token stops being valid. */
    private JsonObject logout(Map<String, String> q) {
        JsonObject user = authorized(q);
        if (user == null) {
            return error("1", "登录已失效，请重新登录");
        }
        user.remove("token");
        return error("0", "退出成功");
    }

    /** au/user/edit: edittype 1 the nickname, 2 the head (avatar URL). */
    private JsonObject editUser(Map<String, String> q) {
        JsonObject user = authorized(q);
        if (user == null) {
            return error("1", "登录已失效，请重新登录");
        }
        String field = "1".equals(q.get("edittype")) ? "nickname" : "2".equals(q.get("edittype")) ? "head" : null;
        if (field == null || q.getOrDefault("value", "").isEmpty()) {
            return error("2", "修改失败");
        }
        user.addProperty(field, q.get("value"));
        return error("0", "修改成功");
    }

    private JsonObject user(String mobile) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose uid and token the request carries, else null. */
    private JsonObject authorized(Map<String, String> q) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("id").getAsString().equals(q.get("uid")) && user.has("token")
                    && user.get("token").getAsString().equals(q.get("token"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject addUser(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", users.get(users.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", "球迷" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("head", "");
        user.addProperty("level", 1);
        user.addProperty("levelName", "新晋球迷");
        users.add(user);
        return user;
    }

    /** A new token for the user, and the login answer (RespUserInfo). */
    private static JsonObject loggedIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "nickname", "mobile", "head", "level"}) {
            info.add(key, user.get(key));
        }
        JsonObject answer = error("0", "登录成功");
        answer.add("uid", user.get("id"));
        answer.add("token", user.get("token"));
        answer.add("userinfo", info);
        return answer;
    }

    /** search: one type's results (1 matches, 2 leagues, 3 teams, 4 players, 6 articles) whose name holds the words, pn/ps pages. */
    private JsonObject search(Map<String, String> q, String base) {
        List<JsonObject> found = found(number(q, "type", 0), number(q, "sporttype", 0), q.getOrDefault("name", ""), base);
        int pn = Math.max(1, number(q, "pn", 1)), ps = Math.max(1, number(q, "ps", 20));
        JsonArray page = new JsonArray();
        found.stream().skip((long) (pn - 1) * ps).limit(ps).forEach(page::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.addProperty("currentPage", pn);
        result.add("dataList", page);
        return ok(result);
    }

    /** search/hot: the hot words that find anything in the tab (1 all, 2 matches, 3 leagues, 4 teams, 5 players, 6 articles). */
    private JsonObject hotSearch(Map<String, String> q, String base) {
        int tab = number(q, "tab", 1);
        int[] types = tab == 1 ? new int[]{1, 2, 3, 4, 6} : new int[]{tab == 6 ? 6 : tab - 1};
        JsonArray list = new JsonArray();
        for (JsonElement word : data.getAsJsonArray("hotSearch")) {
            for (int type : types) {
                if (!found(type, 0, word.getAsString(), base).isEmpty()) {
                    JsonObject hot = new JsonObject();
                    hot.add("content", word);
                    list.add(hot);
                    break;
                }
            }
        }
        return ok(list);
    }

    /** The results of a type and sport (0: both) whose name (a match's teams or league, an article's title) holds the words. */
    private List<JsonObject> found(int type, int sport, String words, String base) {
        List<JsonObject> list = new ArrayList<>();
        if (words.isEmpty()) {
            return list;
        }
        if (type == 1) {
            for (JsonObject match : select(sport, 0, false)) {
                String name = match.get("home").getAsString() + " " + match.get("away").getAsString() + " "
                        + league(match.get("cid").getAsInt()).get("name").getAsString();
                if (name.contains(words)) {
                    JsonObject entry = entry(match, base);
                    entry.add("sports_type", entry.get("type"));
                    entry.addProperty("tab_all_type", 1);
                    list.add(entry);
                }
            }
            return list;
        }
        String key = type == 2 ? "leagues" : type == 3 ? "teams" : type == 4 ? "players" : type == 6 ? "articles" : null;
        for (JsonElement e : key == null ? new JsonArray() : data.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject();
            String name = item.get(type == 6 ? "title" : "name").getAsString();
            if (!name.contains(words) || (type != 6 && sport != 0 && sport != item.get("type").getAsInt())) {
                continue;
            }
            JsonObject result = new JsonObject();
            result.add("id", item.get("id"));
            result.addProperty("tab_all_type", type);
            if (type == 6) {
                result.addProperty("title", name);
                result.addProperty("coverurl", "");
                result.addProperty("releasetime", LocalDate.now().plusDays(item.get("day").getAsInt()).format(DAY) + " " + item.get("time").getAsString() + ":00");
            } else {
                result.addProperty("name", name);
                result.addProperty("name_zh", name);
                result.addProperty("logo", "");
                result.add("type", item.get("type"));
                result.add("sports_type", item.get("type"));
            }
            list.add(result);
        }
        return list;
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
