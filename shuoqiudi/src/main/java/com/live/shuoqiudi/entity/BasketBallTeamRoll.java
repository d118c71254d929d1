/*
 * Read-only ranking holder; fields are set by deserialization and exposed only through getters,
 * with no setters or logic.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One basketball team ranking (data/lanqiu/ranklist?ranktype=1): its name and its teams in order.
 */
public class BasketBallTeamRoll {
    /**
     * name is the ranking's title; each Bean has its own name field as well, separate from
     * team_name.
     */
    private String name;
    private List<Bean> list;

    public String getName() { return name; }
    public List<Bean> getList() { return list; }

    public static class Bean implements Serializable {
        /**
         * All ten values, win rate and records included, are strings as received; none is parsed
         * here, so numeric sorting needs conversion by the caller.
         */
        private String name, team_name, team_logo, win_lose, win_rate, win_cha, jinkuang, conference, division, data;

        public String getName() { return name; }
        public String getTeam_name() { return team_name; }
        public String getTeam_logo() { return team_logo; }
        public String getWin_lose() { return win_lose; }
        public String getWin_rate() { return win_rate; }
        public String getWin_cha() { return win_cha; }
        public String getJinkuang() { return jinkuang; }
        public String getConference() { return conference; }
        public String getDivision() { return division; }
        public String getData() { return data; }
    }
}
