/*
 * Serves the HTTP API from one context, where handle() switches on the path, and runs the
 * WebSocket side on a separate free port; start() waits up to ten seconds for that side and
 * records its URL for wsUrl(). Each start() loads data.json afresh, and match, article and comment
 * days are offsets from today, so dates follow the clock. Logins, edits, comments, likes, chat
 * accounts, watch minutes and uploads live only in this instance's memory; SMS codes are static
 * and shared by every server in the process. au/logout, au/user/edit and au/info calls need a
 * login's uid and token, login/mobile needs a code from sendsms, and a COS PUT needs a
 * sessionToken from sys/cos/tempkey.
 */
package com.live.stub.sports;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.live.stub.StubHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.URI;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Stub API server of the sports app (its real servers can't be reached here), on 127.0.0.1. It answers
 * category/list, match/list/new and match/date/count from the data set sports/data.json: leagues, and matches
 * whose day is counted from today; the match screen's match/detail, words/wangyi/match/chatroom, sys/share/txt,
 * au/user/mission/watch, the lines' HLS streams (live/{mid}/{index}.m3u8) and, on a second port (wsUrl), the
 * WebSocket live/detail/online/{zuqiu,lanqiu}; the chat accounts (words/wangyi/user/add) and the sensitive-word
 * check (words/wangyi/check, against the data set's bannedWords); and the accounts (sendsms, login/mobile, check/account, login, au/logout,
 * au/user/edit) from its users, kept in memory with their tokens and edits; search and search/hot (the data set's
 * matches, leagues, teams, players and articles whose name holds the words, and its hot words that find any). Answers are {"code":"0","msg":"ok","data":...}; an unknown league or a bad
 * date gets code "1" and no data, an unknown path HTTP 404.
 * News (info/...): categories, articles paged newest first, an article with its like count and the reader's like,
 * its comments oldest first with their replies (replyList); comments, replies and likes posted (au/info/...) are kept, in
 * memory, and read back, under the account's nickname. A request with an account's uid and login token counts as that
 * user's (else code "1": log in first); a like toggles (code "0": liked, "-1": not).
 * The match tabs (match/detail/tabs tabtype 3 and 6, match/detail/exponent/change) and the basketball rankings
 * (data/lanqiu/ranklist) come from the data set's matchTabs and basketballRanks.
 * Run alone: java ... com.live.stub.sports.SportsStubServer [port]
 */
public class SportsStubServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonArray leagues;
    private final JsonArray matches;
    private static final Map<HttpServer, String> WS_URLS = new ConcurrentHashMap<>();
    /** Open WebSocket connections per match id: the match's online count. */
    private final Map<Integer, Integer> online = new ConcurrentHashMap<>();
    /** Minutes watched per user id (au/user/mission/watch). */
    private final Map<String, Integer> watched = new ConcurrentHashMap<>();
    private final JsonArray users;
    private final JsonObject data;
    /** The SMS codes sent, by "countrycode mobile" (see sentCode). */
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    private final JsonArray otherSports;
    private final JsonArray otherMatches;
    private final JsonArray newsCategories;
    private final JsonArray articles;
    /** Chat (NIM) accounts made by words/wangyi/user/add, by "uid ..." or "device ...". */
    private final Map<String, JsonObject> chatAccounts = new ConcurrentHashMap<>();
    private final JsonArray bannedWords;
    /** Each article's comments (by article id), those of the data set first, with their replies. */
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    /** "article/uid" and "article/comment/uid" of the likes. */
    private final Set<String> likes = new HashSet<>();
    private int lastCommentId;
    private final JsonArray videoTags;
    private final JsonObject tagVideos;
    /** The COS temporary keys' session tokens with their end (seconds), and the uploaded files (type, bytes) by path. */
    private final Map<String, Long> cosTokens = new ConcurrentHashMap<>();
    private final Map<String, Object[]> cosFiles = new ConcurrentHashMap<>();
    /** The match screen's tabs of some matches, by match id (see MatchTabs). */
    private final JsonObject matchTabs;
    private final JsonObject basketballRanks;

    private SportsStubServer() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                SportsStubServer.class.getResourceAsStream("/sports/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        leagues = data.getAsJsonArray("leagues");
        matches = data.getAsJsonArray("matches");
        users = data.getAsJsonArray("users");
        this.data = data;
        otherSports = data.getAsJsonArray("otherSports");
        otherMatches = data.getAsJsonArray("otherMatches");
        newsCategories = data.getAsJsonArray("newsCategories");
        articles = data.getAsJsonArray("articles");
        bannedWords = data.getAsJsonArray("bannedWords");
        videoTags = data.getAsJsonArray("videoTags");
        tagVideos = data.getAsJsonObject("tagVideos");
        matchTabs = data.getAsJsonObject("matchTabs");
        basketballRanks = data.getAsJsonObject("basketballRanks");
        for (JsonElement e : articles) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("comments")) {
                JsonObject comment = c.getAsJsonObject().deepCopy();
                comment.addProperty("id", ++lastCommentId);
                if (!comment.has("replyList")) {
                    comment.add("replyList", new JsonArray());
                }
                comment.addProperty("createtime", LocalDate.now().plusDays(comment.get("day").getAsInt()).format(DAY) + " " + comment.get("time").getAsString() + ":00");
                list.add(comment);
            }
            comments.put(e.getAsJsonObject().get("id").getAsInt(), list);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); its address is getAddress(). */
    public static HttpServer start(int port) throws IOException {
        SportsStubServer stub = new SportsStubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        LiveSocket ws = stub.new LiveSocket();
        ws.start();
        try {
            if (!ws.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the WebSocket side did not start");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        WS_URLS.put(server, "ws://127.0.0.1:" + ws.getPort() + "/");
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
        Map<String, String> q = StubHttp.query(exchange.getRequestURI().getRawQuery());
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
            case "/other/category/list":
                answer = ok(otherSports);
                break;
            case "/other/match/list":
                answer = otherMatchList(q, base);
                break;
            case "/info/category/list":
                answer = ok(newsCategories);
                break;
            case "/info/list":
                answer = newsList(q);
                break;
            case "/info/detail":
                answer = newsDetail(q);
                break;
            case "/info/comment/list":
                answer = commentList(q);
                break;
            case "/au/info/comment":
                answer = comment(q);
                break;
            case "/au/info/reply":
                answer = reply(q);
                break;
            case "/au/info/like":
                answer = like(q, "/");
                break;
            case "/au/info/comment/like":
                answer = like(q, "/" + number(q, "commentid", 0) + "/");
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
            case "/search":
                answer = search(q, base);
                break;
            case "/search/hot":
                answer = hotSearch(q, base);
                break;
            case "/words/wangyi/user/add":
                answer = chatAccount(q);
                break;
            case "/words/wangyi/check":
                answer = checkWords(q);
                break;
            case "/video-app/api/tags/all":
                answer = videoTags();
                break;
            case "/video/":
                videoPage(exchange, q);
                return;
            case "/sys/cos/tempkey":
                answer = cosTempKey();
                break;
            case "/match/detail/tabs":
                // tabtype 3 (data) and 6 (odds): matchTabs; 1, 2 and 5: MatchTabs
                answer = "3".equals(q.get("tabtype")) || "6".equals(q.get("tabtype")) ? matchTabs(q) : matchTab(q);
                break;
            case "/match/detail/player":
                answer = matchPlayer(q);
                break;
            case "/match/detail/exponent/change":
                answer = oddsChanges(q);
                break;
            case "/data/lanqiu/ranklist":
                answer = basketballRanks.has(q.getOrDefault("ranktype", "")) ? ok(basketballRanks.get(q.get("ranktype"))) : error("1", "榜单不存在");
                break;
            default:
                if (exchange.getRequestURI().getPath().startsWith("/cos/")) {
                    cosObject(exchange, base);
                    return;
                }
                if (exchange.getRequestURI().getPath().matches("/(live|mirror)/\\d+/(\\d+\\.m3u8|live\\.ts)")) {
                    stream(exchange);
                } else {
                    StubHttp.send(exchange, 404, error("404", "not found"));
                }
                return;
        }
        StubHttp.send(exchange, 200, answer);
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

    /** match/detail/tabs: tabtype 1 live text and stats, 2 basketball stats, 5 football lineup (MatchTabs), with the live token. */
    private JsonObject matchTab(Map<String, String> q) {
        JsonObject match = match(number(q, "mid", 0));
        JsonObject tabs = match == null || !matchTabs.has(match.get("id").getAsString()) ? null : matchTabs.getAsJsonObject(match.get("id").getAsString());
        int tab = number(q, "tabtype", 0);
        if (tabs == null || (tab == 2 || tab == 5) && MatchTabs.basketball(match) != (tab == 2)) {
            return ok(new JsonObject());
        }
        JsonObject answer = tab == 1 ? ok(new JsonPrimitive(MatchTabs.live(match, tabs, 0, 0).toString()))
                : tab == 2 ? ok(new JsonPrimitive(MatchTabs.stat(tabs).toString())) : tab == 5 ? ok(MatchTabs.lineup(match, tabs)) : error("1", "tabtype");
        answer.addProperty("token", Integer.toHexString(("detail/" + match.get("id")).hashCode()));
        return answer;
    }

    /** match/detail/player: a player of a match's stats or lineup (teamtype 1 the side shown left, 2 the right). */
    private JsonObject matchPlayer(Map<String, String> q) {
        JsonObject match = match(number(q, "mid", 0));
        JsonObject player = match == null || !matchTabs.has(match.get("id").getAsString()) ? null
                : MatchTabs.player(match, matchTabs.getAsJsonObject(match.get("id").getAsString()), number(q, "playerid", 0), number(q, "teamtype", 1));
        return player == null ? error("1", "球员不存在") : ok(player);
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

    /** The chat account of the user (uid) or else of the device (deivceid, as the app spells it): made once, then reused. */
    private JsonObject chatAccount(Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        String key = uid.isEmpty() ? "device " + q.getOrDefault("deivceid", "") : "uid " + uid;
        return chatAccounts.computeIfAbsent(key, k -> {
            String accid = "nim" + (100001 + chatAccounts.size());
            JsonObject account = error("0", "ok");
            account.addProperty("accid", accid);
            account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            String nickname = q.getOrDefault("nickname", "");
            account.addProperty("nickname", nickname.isEmpty() ? "球迷" + accid.substring(3) : nickname);
            account.addProperty("uid", uid.isEmpty() ? accid.substring(3) : uid);
            return account;
        });
    }

    /** The sensitive-word check of a chat message or comment (txt): code "1" with the reason if it holds a banned word. */
    private JsonObject checkWords(Map<String, String> q) {
        String txt = q.getOrDefault("txt", "");
        for (JsonElement word : bannedWords) {
            if (txt.contains(word.getAsString())) {
                return error("1", "发言包含敏感词“" + word.getAsString() + "”，请文明发言");
            }
        }
        return error("0", "ok");
    }

    /**
     * A line's HLS playlist, a football or basketball match's (by the line's index) or an other sport's (by its place
     * in the match's lines): a football or basketball line under live/ only for the player's requests (with a Referer),
     * under mirror/ (the line's mirror address, for a TV) for any; an other sport's line (it has no mirror address) for
     * any; not for a line that is down or an other sport's match that is not live. Its segment live.ts is one empty TS
     * packet.
     */
    private void stream(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("[/.]");
        if (parts[4].equals("ts")) {
            StubHttp.send(exchange, 200, "video/mp2t", StubHttp.emptyTsPacket());
            return;
        }
        int id = Integer.parseInt(parts[2]);
        JsonObject match = match(id);
        JsonObject line = null;
        boolean forAnyone = false;
        for (JsonElement e : match != null && match.has("lives") ? match.getAsJsonArray("lives") : new JsonArray()) {
            if (e.getAsJsonObject().get("index").getAsString().equals(parts[3])) {
                line = e.getAsJsonObject();
            }
        }
        for (JsonElement e : otherMatches) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("id").getAsInt() == id && other.has("lines") && Integer.parseInt(parts[3]) < other.getAsJsonArray("lines").size()) {
                line = new JsonObject();
                forAnyone = true;
                if (number(other, "live") == 0) {
                    line.addProperty("down", true);
                }
            }
        }
        int status = line == null ? 404 : parts[1].equals("live") && !forAnyone && exchange.getRequestHeaders().getFirst("Referer") == null ? 403
                : line.has("down") ? 503 : 200;
        StubHttp.send(exchange, status, status == 200 ? "application/vnd.apple.mpegurl" : "text/plain", (status == 200
                ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\nlive.ts\n"
                : "stream unavailable\n").getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject match(int id) {
        for (JsonElement e : matches) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // region WebSocket: live/detail/online/{zuqiu,lanqiu}?token&mid&...; the app sends
    // "1-{mid}" and gets msgtype 1: the match's online count, score, minute and state.
    // "2-{mid}-{lines}-{events}" gets msgtype 2: the live text lines and events after those counts (MatchTabs).

    /** The WebSocket side: each open connection counts in its match's online count. */
    private final class LiveSocket extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);

        LiveSocket() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setDaemon(true);
        }

        /** Refuses (HTTP 404) another path or an unknown match. */
        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            URI uri = URI.create(request.getResourceDescriptor());
            if (!uri.getPath().matches("/live/detail/online/(zuqiu|lanqiu)") || match(number(StubHttp.query(uri.getRawQuery()), "mid", 0)) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "not found");
            }
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            int mid = number(StubHttp.query(URI.create(handshake.getResourceDescriptor()).getRawQuery()), "mid", 0);
            conn.setAttachment(mid);
            online.merge(mid, 1, Integer::sum);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Integer mid = conn.getAttachment();
            if (mid != null) {
                online.merge(mid, -1, Integer::sum);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JsonObject asked = text.startsWith("1-") ? match(number(Map.of("m", text.substring(2)), "m", 0)) : null;
            if (asked != null) {
                conn.send(onlineMessage(asked).toString());
            }
            String[] poll = text.split("-");
            JsonObject polled = poll.length == 4 && poll[0].equals("2") && matchTabs.has(poll[1])
                    ? match(number(Map.of("m", poll[1]), "m", 0)) : null;
            if (polled != null) {
                conn.send(MatchTabs.message(polled, matchTabs.getAsJsonObject(poll[1]),
                        number(Map.of("n", poll[2]), "n", 0), number(Map.of("n", poll[3]), "n", 0)).toString());
            }
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            // a client went away
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    /**
     * msgtype 1 (EventPlayerOnline): online count, score, minute, state code (the data set's "up"). The score is in the
     * order the app shows the sides: home-away, but away-home in basketball.
     */
    private JsonObject onlineMessage(JsonObject match) {
        JsonObject message = new JsonObject();
        message.addProperty("msgtype", 1);
        message.add("mid", match.get("id"));
        message.addProperty("online", online.getOrDefault(match.get("id").getAsInt(), 0));
        String[] score = text(match, "score").split("-");
        message.addProperty("score", MatchTabs.basketball(match) && score.length == 2 ? score[1] + "-" + score[0] : text(match, "score"));
        message.addProperty("time", match.has("minute") ? text(match, "minute") : "00:00");
        message.add("status", match.get("up"));
        message.addProperty("hascount", match.has("quarters") ? 1 : 0);
        return message;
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
        JsonArray mirrors = new JsonArray();
        if (match.has("lives")) {
            for (JsonElement e : match.getAsJsonArray("lives")) {
                JsonObject live = e.getAsJsonObject().deepCopy();
                live.addProperty("url", base + "live/" + match.get("id") + "/" + live.get("index") + ".m3u8");
                live.addProperty("status", status == 0 ? 1 : 0);
                lives.add(live);
                JsonObject mirror = new JsonObject();
                mirror.add("name", live.get("name"));
                mirror.addProperty("url", base + "mirror/" + match.get("id") + "/" + live.get("index") + ".m3u8");
                mirrors.add(mirror);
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
        entry.add("mirror_live_urls", mirrors);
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

    /**
     * The other sports' matches of a sport (sporttype 0: all), pn/ps pages: matchtype 1 those of today and before
     * (the pinned, then the live ones first, then the latest), matchtype 2 the coming ones, soonest first.
     */
    private JsonObject otherMatchList(Map<String, String> q, String base) {
        int sport = number(q, "sporttype", 0);
        int matchtype = number(q, "matchtype", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : otherMatches) {
            JsonObject match = e.getAsJsonObject();
            if ((sport == 0 || sport == match.get("sport").getAsInt())
                    && (match.get("day").getAsInt() > 0) == (matchtype == 2)) {
                list.add(match);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing(m -> day(m) + " " + m.get("time").getAsString());
        list.sort(matchtype == 2 ? byTime : Comparator.comparing((JsonObject m) -> -number(m, "top"))
                .thenComparing(m -> -number(m, "live")).thenComparing(byTime.reversed()));
        return ok(page(list, q, 20, match -> otherEntry(match, base)));
    }

    /** An other sport's match as a list row: teams, time, the live and pinned flags, its lines' streams. */
    private static JsonObject otherEntry(JsonObject match, String base) {
        JsonObject entry = new JsonObject();
        entry.add("id", match.get("id"));
        entry.add("sports_type", match.get("sport"));
        entry.add("cname", match.get("cname"));
        entry.addProperty("title", match.get("home").getAsString() + " vs " + match.get("away").getAsString());
        entry.add("hteam", match.get("home"));
        entry.add("ateam", match.get("away"));
        entry.addProperty("coverurl", "");
        entry.addProperty("matchtime", day(match).format(DAY) + " " + match.get("time").getAsString() + ":00");
        entry.addProperty("islive", number(match, "live"));
        entry.addProperty("istop", number(match, "top"));
        JsonArray lives = new JsonArray();
        for (int l = 0; match.has("lines") && l < match.getAsJsonArray("lines").size(); l++) {
            JsonObject live = new JsonObject();
            live.add("name", match.getAsJsonArray("lines").get(l));
            live.addProperty("url", base + "live/" + match.get("id") + "/" + l + ".m3u8");
            live.addProperty("status", number(match, "live"));
            lives.add(live);
        }
        entry.add("live_urls", lives);
        return entry;
    }

    private static int number(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** Articles of a category (cid 0: all), newest first, page pn of ps. */
    private JsonObject newsList(Map<String, String> q) {
        int cid = number(q, "cid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : articles) {
            if (cid == 0 || cid == e.getAsJsonObject().get("cid").getAsInt()) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(SportsStubServer::releaseTime).reversed());
        return ok(page(list, q, 20, SportsStubServer::articleRow));
    }

    /** An article: its text, counts, the reader's (uid) like and its tags, a match's with the match's id and sport. */
    private JsonObject newsDetail(Map<String, String> q) {
        JsonObject article = article(number(q, "cid", 0));
        if (article == null) {
            return error("1", "资讯不存在");
        }
        int id = article.get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.add("title", article.get("title"));
        for (JsonElement e : newsCategories) {
            if (e.getAsJsonObject().get("id").equals(article.get("cid"))) {
                data.add("cname", e.getAsJsonObject().get("name"));
            }
        }
        data.addProperty("releasetime", releaseTime(article));
        data.add("content", article.get("content"));
        data.addProperty("comments", comments.get(id).size());
        data.addProperty("likes", article.get("likes").getAsInt() + (int) likes.stream().filter(k -> k.matches(id + "/\\d+")).count());
        data.addProperty("userIsLike", likes.contains(id + "/" + number(q, "uid", 0)) ? 1 : 0);
        JsonArray flags = new JsonArray();
        for (JsonElement e : article.getAsJsonArray("flags")) {
            JsonObject flag = new JsonObject();
            flag.add("flag_name", e.getAsJsonObject().get("name"));
            JsonObject match = null;
            for (JsonElement m : matches) {
                if (e.getAsJsonObject().has("match") && m.getAsJsonObject().get("id").equals(e.getAsJsonObject().get("match"))) {
                    match = m.getAsJsonObject();
                }
            }
            flag.addProperty("match_id", match == null ? 0 : match.get("id").getAsInt());
            flag.addProperty("match_type", match == null ? 0 : league(match.get("cid").getAsInt()).get("type").getAsInt());
            flags.add(flag);
        }
        data.add("flag", flags);
        return ok(data);
    }

    /** An article's comments, oldest first, page pn of ps, each with the reader's (uid) like. */
    private JsonObject commentList(Map<String, String> q) {
        List<JsonObject> list = comments.get(number(q, "cid", 0));
        if (list == null) {
            return error("1", "资讯不存在");
        }
        return ok(page(list, q, 10, comment -> {
            JsonObject row = comment.deepCopy();
            row.addProperty("userIsLike", likes.contains(q.get("cid") + "/" + row.get("id") + "/" + number(q, "uid", 0)) ? 1 : 0);
            return row;
        }));
    }

    private JsonObject comment(Map<String, String> q) {
        List<JsonObject> list = comments.get(number(q, "cid", 0));
        JsonObject user = authorized(q);
        if (user == null || list == null) {
            return list == null ? error("2", "资讯不存在") : error("1", "请先登录");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", ++lastCommentId);
        comment.add("nickname", user.get("nickname"));
        comment.addProperty("msg", q.get("msg"));
        comment.addProperty("createtime", LocalDateTime.now().format(TIME));
        comment.add("replyList", new JsonArray());
        list.add(comment);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject reply(Map<String, String> q) {
        JsonObject comment = null;
        for (JsonObject c : comments.getOrDefault(number(q, "cid", 0), new ArrayList<>())) {
            if (c.get("id").getAsInt() == number(q, "commentid", 0)) {
                comment = c;
            }
        }
        JsonObject user = authorized(q);
        if (user == null || comment == null) {
            return comment == null ? error("2", "评论不存在") : error("1", "请先登录");
        }
        JsonObject reply = new JsonObject();
        reply.add("nickname", user.get("nickname"));
        reply.addProperty("msg", q.get("msg"));
        reply.addProperty("createtime", LocalDateTime.now().format(TIME));
        comment.getAsJsonArray("replyList").add(reply);
        return ok(JsonNull.INSTANCE);
    }

    /** Toggles the user's like of the article (cid), or of its comment when within is "/comment/". */
    private JsonObject like(Map<String, String> q, String within) {
        if (authorized(q) == null) {
            return error("1", "请先登录");
        }
        String key = q.get("cid") + within + q.get("uid");
        if (likes.remove(key)) {
            return error("-1", "已取消");
        }
        likes.add(key);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject article(int id) {
        for (JsonElement e : articles) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String releaseTime(JsonObject article) {
        return LocalDate.now().plusDays(article.get("day").getAsInt()).format(DAY) + " " + article.get("time").getAsString() + ":00";
    }

    /** An article's row in a list: id, title, cover and release time. */
    private static JsonObject articleRow(JsonObject article) {
        JsonObject row = new JsonObject();
        row.add("id", article.get("id"));
        row.add("title", article.get("title"));
        row.addProperty("coverurl", "");
        row.addProperty("releasetime", releaseTime(article));
        return row;
    }

    /** Page pn (from 1) of ps rows (ps by default defaultSize) of list, each made by row: total, currentPage, dataList. */
    private static <T> JsonObject page(List<T> list, Map<String, String> q, int defaultSize, Function<T, JsonElement> row) {
        int pn = Math.max(1, number(q, "pn", 1)), ps = Math.max(1, number(q, "ps", defaultSize));
        JsonArray page = new JsonArray();
        list.stream().skip((long) (pn - 1) * ps).limit(ps).map(row).forEach(page::add);
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.addProperty("currentPage", pn);
        data.add("dataList", page);
        return data;
    }

    /** search: one type's results (1 matches, 2 leagues, 3 teams, 4 players, 6 articles) whose name holds the words, pn/ps pages. */
    private JsonObject search(Map<String, String> q, String base) {
        List<JsonObject> found = found(number(q, "type", 0), number(q, "sporttype", 0), q.getOrDefault("name", ""), base);
        return ok(page(found, q, 20, row -> row));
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
            JsonObject result = type == 6 ? articleRow(item) : new JsonObject();
            result.add("id", item.get("id"));
            result.addProperty("tab_all_type", type);
            if (type != 6) {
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

    /** The video tab's tags, as the video site answers: code "200" and the tags (id, tagName). */
    private JsonObject videoTags() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("data", videoTags);
        return answer;
    }

    /**
     * The video site's page of a tag (the tag, else the first tab's, which the app opens with no tag): an HTML page
     * listing the titles of the tag's videos (the data set's tagVideos); an unknown tag 404.
     */
    private void videoPage(HttpExchange exchange, Map<String, String> q) throws IOException {
        String tag = q.getOrDefault("tag", videoTags.get(0).getAsJsonObject().get("id").getAsString());
        if (!tagVideos.has(tag)) {
            StubHttp.send(exchange, 404, "text/plain; charset=utf-8", "no such tag\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (JsonElement title : tagVideos.getAsJsonArray(tag)) {
            page.append("<li>").append(title.getAsString()).append("</li>");
        }
        StubHttp.send(exchange, 200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A temporary COS key, valid 30 minutes; its session token is kept, so that uploads signed with it pass. */
    private JsonObject cosTempKey() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject credentials = new JsonObject();
        credentials.addProperty("tmpSecretId", "id-" + UUID.randomUUID());
        credentials.addProperty("tmpSecretKey", UUID.randomUUID().toString());
        String token = UUID.randomUUID().toString();
        credentials.addProperty("sessionToken", token);
        cosTokens.put(token, now + 1800);
        JsonObject data = new JsonObject();
        data.add("credentials", credentials);
        data.addProperty("startTime", now);
        data.addProperty("expiredTime", now + 1800);
        data.addProperty("requestId", UUID.randomUUID().toString());
        return ok(data);
    }

    /**
     * COS objects (/cos/bucket/path): a PUT signed with a live temporary key (header x-cos-security-token) keeps
     * the file, in memory, and answers its URL in Location; a GET gives the file back. Else 403 or 404.
     */
    private void cosObject(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            Long expires = cosTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-cos-security-token")));
            if (expires == null || expires < System.currentTimeMillis() / 1000) {
                StubHttp.send(exchange, 403, error("403", "no valid temporary key"));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            cosFiles.put(path, new Object[]{type != null ? type : "application/octet-stream", body});
            exchange.getResponseHeaders().add("Location", base + path.substring(1));
            StubHttp.send(exchange, 200, ok(new JsonPrimitive(base + path.substring(1))));
            return;
        }
        Object[] file = cosFiles.get(path);
        if (file == null) {
            StubHttp.send(exchange, 404, error("404", "not found"));
            return;
        }
        StubHttp.send(exchange, 200, (String) file[0], (byte[]) file[1]);
    }

    /** A match's tab: tabtype 3 its data, 6 its odds with the win/draw/loss odds' highest, lowest and mean. */
    private JsonObject matchTabs(Map<String, String> q) {
        JsonObject tabs = matchTabs.getAsJsonObject(q.getOrDefault("mid", ""));
        String tab = q.getOrDefault("tabtype", "");
        if (tabs == null || !(tab.equals("3") || tab.equals("6"))) {
            return error("1", "暂无数据");
        }
        if (tab.equals("3")) {
            return ok(tabs.get("data"));
        }
        JsonObject odds = tabs.getAsJsonObject("odds").deepCopy();
        JsonArray ouzhi = odds.getAsJsonArray("ouzhi");
        String[] names = {"ouzhi_max", "ouzhi_min", "ouzhi_avg"};
        for (int k = 0; k < names.length; k++) {
            JsonObject row = new JsonObject();
            for (String when : new String[]{"initial", "realtime"}) {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
                    for (JsonElement company : ouzhi) {
                        double v = Double.parseDouble(company.getAsJsonObject().get(when).getAsString().split(",")[i]);
                        max = Math.max(max, v);
                        min = Math.min(min, v);
                        sum += v;
                    }
                    values.add(String.format(java.util.Locale.ROOT, "%.2f", k == 0 ? max : k == 1 ? min : sum / ouzhi.size()));
                }
                row.addProperty(when, String.join(",", values));
            }
            odds.add(names[k], row);
        }
        return ok(odds);
    }

    /** One company's changes of an odds kind (etype) for a match, oldest first. */
    private JsonObject oddsChanges(Map<String, String> q) {
        JsonObject tabs = matchTabs.getAsJsonObject(q.getOrDefault("mid", ""));
        JsonObject kind = tabs == null ? null : tabs.getAsJsonObject("changes").getAsJsonObject(q.getOrDefault("etype", ""));
        JsonElement rows = kind == null ? null : kind.get(q.getOrDefault("companyid", ""));
        return ok(rows == null ? new JsonArray() : rows);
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
}
