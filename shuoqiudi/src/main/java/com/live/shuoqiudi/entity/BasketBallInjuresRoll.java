/*
 * Read-only holder whose fields are set by deserialization and exposed only through getters;
 * nothing here can change them afterwards.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One team's injured players (data/lanqiu/ranklist?ranktype=3).
 */
public class BasketBallInjuresRoll {
    private String team_name;
    private List<Bean> injuryList;

    public String getTeam_name() { return team_name; }
    public List<Bean> getInjuryList() { return injuryList; }

    /**
     * Only Bean implements Serializable; the outer team holder does not, and each player repeats
     * its team name.
     */
    public static class Bean implements Serializable {
        private String name_zh, team_name, logo, reason;
        /** 1 out, 2 out for the season, 3 day to day. */
        private int status;

        public String getName_zh() { return name_zh; }
        public String getTeam_name() { return team_name; }
        public String getLogo() { return logo; }
        public String getReason() { return reason; }
        public int getStatus() { return status; }
    }
}
