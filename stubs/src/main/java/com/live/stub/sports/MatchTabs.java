/*
 * Builds the match tabs' JSON from two read-only inputs, the match object and its tabs entry, and
 * keeps no state, so SportsStubServer can call it on every request or WebSocket poll. A match with
 * "quarters" takes the basketball shape in every method. live() numbers the text lines from 1
 * across all periods, skips the first after of them and skips the first eventsAfter incidents, so
 * a poll gets only what the app has not counted yet. Football players are tied to incidents by
 * name alone. Basketball figures are read by their position in each player's array, as the region
 * comment lays out.
 */
package com.live.stub.sports;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The match screen's live text, stats and lineup tabs of SportsStubServer (match/detail/tabs tabtype 1, 2 and 5,
 * match/detail/player, WebSocket msgtype 2), computed from a match of the data set and its "tabs" entry: the text
 * lines and events, each basketball player's counts and each football team's lineup. Tabtype 1 and 2 carry their
 * data as a JSON text, as the app reads them (String.valueOf(data) parsed again).
 */
final class MatchTabs {
    private MatchTabs() {
    }

    /** tabtype 1: football {id, score, stats, tlive, incidents}; basketball {score, stats, tlive} (per period). */
    static JsonObject live(JsonObject match, JsonObject tabs, int after, int eventsAfter) {
        JsonObject live = new JsonObject();
        if (basketball(match)) {
            live.add("score", basketballScore(match));
            live.add("stats", basketballStats(match, tabs));
            JsonArray periods = new JsonArray();
            int index = 0;
            for (JsonElement period : tabs.getAsJsonArray("tlive")) {
                JsonArray lines = new JsonArray();
                for (JsonElement e : period.getAsJsonArray()) {
                    JsonArray l = e.getAsJsonArray(); // [clock, side, score, text]
                    if (++index > after) {
                        lines.add(index + "^0^" + l.get(0).getAsString() + "^" + l.get(1).getAsInt() + "^0^" + l.get(2).getAsString() + "^" + l.get(3).getAsString());
                    }
                }
                periods.add(lines);
            }
            live.add("tlive", periods);
            return live;
        }
        live.add("id", match.get("id"));
        String[] score = text(match, "score", "0-0").split("-"), half = text(match, "half", "0-0").split("-"), corner = text(match, "corner", "0-0").split("-");
        JsonArray scores = new JsonArray();
        scores.add(match.get("id"));
        scores.add(match.get("up"));
        for (int side = 1; side <= 2; side++) {
            JsonArray row = new JsonArray(); // score, half, red, yellow, corners
            row.add(Integer.parseInt(score[side - 1]));
            row.add(Integer.parseInt(half[side - 1]));
            row.add(count(tabs, side, 4));
            row.add(count(tabs, side, 3));
            row.add(Integer.parseInt(corner[side - 1]));
            scores.add(row);
        }
        live.add("score", scores);
        JsonArray stats = new JsonArray();
        for (JsonElement e : tabs.getAsJsonArray("stats")) {
            JsonObject stat = new JsonObject();
            stat.add("type", e.getAsJsonArray().get(0));
            stat.add("home", e.getAsJsonArray().get(1));
            stat.add("away", e.getAsJsonArray().get(2));
            stats.add(stat);
        }
        live.add("stats", stats);
        JsonArray tlive = new JsonArray();
        int index = 0;
        for (JsonElement e : tabs.getAsJsonArray("tlive")) {
            JsonArray l = e.getAsJsonArray(); // [minute, type, side, text]
            if (++index > after) {
                JsonObject line = new JsonObject();
                line.addProperty("index", index);
                line.addProperty("time", l.get(0).getAsInt() + "'");
                line.add("type", l.get(1));
                line.add("position", l.get(2));
                line.add("data", l.get(3));
                tlive.add(line);
            }
        }
        live.add("tlive", tlive);
        JsonArray incidents = new JsonArray();
        JsonArray all = tabs.getAsJsonArray("incidents");
        for (int i = eventsAfter; i < all.size(); i++) {
            incidents.add(all.get(i));
        }
        live.add("incidents", incidents);
        return live;
    }

    /** msgtype 2: what the app lacks after its "2-{mid}-{lines}-{events}" poll. */
    static JsonObject message(JsonObject match, JsonObject tabs, int after, int eventsAfter) {
        JsonObject message = new JsonObject();
        message.addProperty("msgtype", 2);
        message.add("data", live(match, tabs, after, eventsAfter));
        return message;
    }

    /** tabtype 2 (basketball): each side's leaders, players [home, away] and totals [home, away]. */
    static JsonObject stat(JsonObject tabs) {
        JsonObject data = new JsonObject();
        data.addProperty("homerank", leaders(tabs.getAsJsonArray("home")).toString());
        data.addProperty("awayrank", leaders(tabs.getAsJsonArray("away")).toString());
        JsonArray players = new JsonArray();
        players.add(rows(tabs.getAsJsonArray("home")));
        players.add(rows(tabs.getAsJsonArray("away")));
        players.add(line(total(tabs.getAsJsonArray("home")), true));
        players.add(line(total(tabs.getAsJsonArray("away")), true));
        data.add("players", players);
        return data;
    }

    /** tabtype 5 (football): formation, manager, starters with their events, substitutions, bench and injured. */
    static JsonObject lineup(JsonObject match, JsonObject tabs) {
        JsonObject data = new JsonObject();
        data.add("id", match.get("id"));
        for (String side : new String[]{"home", "away"}) {
            JsonObject team = tabs.getAsJsonObject("lineup").getAsJsonObject(side);
            data.add(side + "_formation", team.get("formation"));
            data.add(side + "_manager", team.get("manager"));
            JsonArray starters = new JsonArray(), bench = new JsonArray(), changes = new JsonArray(), injured = new JsonArray();
            for (JsonElement e : team.getAsJsonArray("players")) {
                starters.add(player(tabs, e.getAsJsonArray()));
            }
            for (JsonElement e : team.getAsJsonArray("bench")) {
                JsonObject in = player(tabs, e.getAsJsonArray());
                JsonObject sub = substitution(tabs, in.get("name").getAsString());
                if (sub == null) {
                    bench.add(in);
                    continue;
                }
                JsonObject change = new JsonObject();
                for (JsonElement s : team.getAsJsonArray("players")) {
                    JsonObject out = player(tabs, s.getAsJsonArray());
                    if (out.get("name").getAsString().equals(sub.get("out_player_name").getAsString())) {
                        for (String key : new String[]{"id", "name", "logo", "rating", "shirt_number"}) {
                            change.add("out_" + key, out.get(key));
                        }
                    }
                }
                for (String key : new String[]{"id", "name", "logo", "rating", "shirt_number"}) {
                    change.add("in_" + key, in.get(key));
                }
                change.add("shijian", in.get("shijian"));
                changes.add(change);
            }
            for (JsonElement e : team.getAsJsonArray("injured")) {
                JsonArray p = e.getAsJsonArray(); // [id, name, number, position, reason]
                JsonObject injury = new JsonObject();
                injury.add("id", p.get(0));
                injury.add("name", p.get(1));
                injury.addProperty("shirt_number", p.get(2).getAsString());
                injury.add("position", p.get(3));
                injury.add("reason", p.get(4));
                injury.addProperty("logo", "");
                injured.add(injury);
            }
            data.add(side + "_zhengxing", starters);
            data.add(side + "_tibu", bench);
            data.add(side + "_huanren", changes);
            data.add(side + "_injury", injured);
        }
        return data;
    }

    /** match/detail/player: type 2 a basketball player's row and the current period, type 1 a football player's card. */
    static JsonObject player(JsonObject match, JsonObject tabs, int playerId, int teamType) {
        // teamtype 1 is the side the app shows left: the home team, but the away team in basketball
        String side = (teamType == 2) != basketball(match) ? "away" : "home";
        JsonObject data = new JsonObject();
        if (basketball(match)) {
            for (JsonElement e : tabs.getAsJsonArray(side)) {
                if (e.getAsJsonArray().get(0).getAsInt() == playerId) {
                    data.add("changci", match.get("up"));
                    data.add("player", row(e.getAsJsonArray()));
                    return data;
                }
            }
            return null;
        }
        JsonObject team = tabs.getAsJsonObject("lineup").getAsJsonObject(side);
        for (String list : new String[]{"players", "bench"}) {
            for (JsonElement e : team.getAsJsonArray(list)) {
                JsonObject p = player(tabs, e.getAsJsonArray());
                if (p.get("id").getAsInt() == playerId) {
                    boolean played = list.equals("players") || substitution(tabs, p.get("name").getAsString()) != null;
                    data.add("player_name", p.get("name"));
                    data.add("team_name", match.get(side));
                    data.add("shirt_number", p.get("shirt_number"));
                    data.add("pingfen", p.get("rating"));
                    data.add("player_logo", p.get("logo"));
                    data.addProperty("chuchang", played ? "1" : "0");
                    data.addProperty("shoufa", list.equals("players") ? "1" : "0");
                    data.addProperty("jinqiu_dianqiu", String.valueOf(events(tabs, p.get("name").getAsString(), 1)));
                    data.addProperty("zhugong", "0");
                    data.addProperty("huangpai", String.valueOf(events(tabs, p.get("name").getAsString(), 3)));
                    data.addProperty("hongpai", String.valueOf(events(tabs, p.get("name").getAsString(), 4)));
                    return data;
                }
            }
        }
        return null;
    }

    static boolean basketball(JsonObject match) {
        return match.has("quarters");
    }

    // region football

    /** A lineup player [id, name, number, x, y, rating, position] with his events of the match (shijian). */
    private static JsonObject player(JsonObject tabs, JsonArray p) {
        JsonObject player = new JsonObject();
        player.add("id", p.get(0));
        player.add("name", p.get(1));
        player.addProperty("shirt_number", p.get(2).getAsString());
        player.add("x", p.get(3));
        player.add("y", p.get(4));
        player.addProperty("rating", p.get(5).getAsString());
        player.add("position", p.get(6));
        player.addProperty("logo", "");
        JsonArray shijian = new JsonArray();
        for (JsonElement e : tabs.getAsJsonArray("incidents")) {
            JsonObject event = e.getAsJsonObject();
            if (p.get(1).getAsString().equals(text(event, "player_name", null))
                    || p.get(1).getAsString().equals(text(event, "out_player_name", null))
                    || p.get(1).getAsString().equals(text(event, "in_player_name", null))) {
                JsonObject rule = new JsonObject();
                rule.add("type", event.get("type"));
                shijian.add(rule);
            }
        }
        player.add("shijian", shijian);
        return player;
    }

    private static JsonObject substitution(JsonObject tabs, String in) {
        for (JsonElement e : tabs.getAsJsonArray("incidents")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 9 && in.equals(text(e.getAsJsonObject(), "in_player_name", null))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int events(JsonObject tabs, String name, int type) {
        int n = 0;
        for (JsonElement e : tabs.getAsJsonArray("incidents")) {
            n += e.getAsJsonObject().get("type").getAsInt() == type && name.equals(text(e.getAsJsonObject(), "player_name", null)) ? 1 : 0;
        }
        return n;
    }

    /** A side's (1 home, 2 away) events of a type: 3 yellow, 4 red cards. */
    private static int count(JsonObject tabs, int side, int type) {
        int n = 0;
        for (JsonElement e : tabs.getAsJsonArray("incidents")) {
            JsonObject event = e.getAsJsonObject();
            n += event.get("type").getAsInt() == type && event.get("position").getAsInt() == side ? 1 : 0;
        }
        return n;
    }
    // endregion

    // region basketball: a player is [id, name, number, starter, minutes, fgm, fga, tpm, tpa, ftm, fta, oreb, dreb, ast, stl, blk, tov, pf]

    /** [mid, period, clock, home points per period (4 and overtime), away ones]. */
    private static JsonArray basketballScore(JsonObject match) {
        JsonArray score = new JsonArray();
        score.add(match.get("id"));
        score.add(match.get("up"));
        score.add(text(match, "minute", ""));
        for (int side = 0; side <= 1; side++) {
            JsonArray row = match.getAsJsonArray("quarters").get(side).getAsJsonArray().deepCopy();
            row.add(0);
            score.add(row);
        }
        return score;
    }

    /** [type, home, away]: 1 threes, 2 twos, 3 free throws made, 4 timeouts left, 5 fouls, 6 free-throw percentage. */
    private static JsonArray basketballStats(JsonObject match, JsonObject tabs) {
        int[] home = total(tabs.getAsJsonArray("home")), away = total(tabs.getAsJsonArray("away"));
        JsonArray timeouts = tabs.getAsJsonArray("timeouts");
        int[][] values = {{7, 7}, {5, 5}, {9, 9}, {-1, -1}, {17, 17}, {-2, -2}};
        JsonArray stats = new JsonArray();
        for (int type = 1; type <= 6; type++) {
            JsonArray row = new JsonArray();
            row.add(type);
            for (int[] t : new int[][]{home, away}) {
                int v = type == 2 ? t[5] - t[7] : type == 4 ? timeouts.get(t == home ? 0 : 1).getAsInt()
                        : type == 6 ? (t[10] == 0 ? 0 : t[9] * 100 / t[10]) : t[values[type - 1][0]];
                row.add(v);
            }
            stats.add(row);
        }
        return stats;
    }

    private static int[] total(JsonArray players) {
        int[] sum = new int[18];
        for (JsonElement e : players) {
            for (int i = 4; i < 18; i++) {
                sum[i] += e.getAsJsonArray().get(i).getAsInt();
            }
        }
        return sum;
    }

    private static int[] counts(JsonArray p) {
        int[] c = new int[18];
        for (int i = 3; i < 18; i++) {
            c[i] = p.get(i).getAsInt();
        }
        return c;
    }

    private static int points(int[] c) {
        return 2 * (c[5] - c[7]) + 3 * c[7] + c[9];
    }

    /** The "^" line: 0 minutes, 1 shots, 2 threes, 3 free throws, 4-5 offensive/defensive rebounds, 6 rebounds, 7 assists, 8 steals, 9 blocks, 10 turnovers, 11 fouls, 13 points, 16 "0" for a starter. */
    private static String line(int[] c, boolean team) {
        return c[4] + ":00^" + c[5] + "-" + c[6] + "^" + c[7] + "-" + c[8] + "^" + c[9] + "-" + c[10] + "^" + c[11] + "^" + c[12] + "^"
                + (c[11] + c[12]) + "^" + c[13] + "^" + c[14] + "^" + c[15] + "^" + c[16] + "^" + c[17] + "^0^" + points(c) + "^0^0^"
                + (team || c[3] == 1 ? "0" : "1");
    }

    /** [id, name, 0, 0, logo, number, line] */
    private static JsonArray row(JsonArray p) {
        JsonArray row = new JsonArray();
        row.add(p.get(0));
        row.add(p.get(1));
        row.add(0);
        row.add(0);
        row.add("");
        row.add(p.get(2).getAsString());
        row.add(line(counts(p), false));
        return row;
    }

    private static JsonArray rows(JsonArray players) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : players) {
            rows.add(row(e.getAsJsonArray()));
        }
        return rows;
    }

    /** The side's best scorer, rebounder and passer: {defen: {...}, lanban: {...}, zhugong: {...}}. */
    private static JsonObject leaders(JsonArray players) {
        JsonObject leaders = new JsonObject();
        String[] keys = {"defen", "lanban", "zhugong"};
        for (String key : keys) {
            JsonArray best = null;
            int bestValue = -1;
            for (JsonElement e : players) {
                int[] c = counts(e.getAsJsonArray());
                int v = key.equals("defen") ? points(c) : key.equals("lanban") ? c[11] + c[12] : c[13];
                if (v > bestValue) {
                    best = e.getAsJsonArray();
                    bestValue = v;
                }
            }
            JsonObject leader = new JsonObject();
            leader.add("playerid", best.get(0));
            leader.add("name_zh", best.get(1));
            leader.addProperty("qiuyi", best.get(2).getAsString());
            leader.addProperty("logo", "");
            leader.add(key, new JsonPrimitive(bestValue));
            leaders.add(key, leader);
        }
        return leaders;
    }
    // endregion

    private static String text(JsonObject o, String key, String def) {
        return o.has(key) ? o.get(key).getAsString() : def;
    }
}
