/*
 * Read-only ranking holder; fields are set by deserialization and exposed only through getters,
 * with no setters or logic.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One basketball player ranking (data/lanqiu/ranklist?ranktype=2 season, 4 the day): its name and players in order.
 */
public class BasketBallPlayerRoll {
    private String name;
    private List<Bean> list;

    public String getName() { return name; }
    public List<Bean> getList() { return list; }

    /**
     * Only Bean implements Serializable; the outer ranking does not.
     */
    public static class Bean implements Serializable {
        /**
         * Every stat, data included, arrives as text; callers parse numbers themselves if they
         * need to sort or compute.
         */
        private String player_name, player_logo, team_name, data, fen, ban, zhu;

        public String getPlayer_name() { return player_name; }
        public String getPlayer_logo() { return player_logo; }
        public String getTeam_name() { return team_name; }
        public String getData() { return data; }
        public String getFen() { return fen; }
        public String getBan() { return ban; }
        public String getZhu() { return zhu; }
    }
}
