/*
 * Model of the football data tab's answer, filled by JSON binding. code and msg wrap one data
 * object with three parts: history and future share one shape of three lists of string rows (vs,
 * home, away), and injury holds two lists of player records. Fields are public and the getters
 * only return them. Nothing checks for null, so a part missing from the answer stays null.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * A football match's data tab (match/detail/tabs?type=1&tabtype=3): past meetings and both teams' recent games,
 * their coming games (rows of strings) and their injured players.
 */
public class TabFootballDataBean {
    /**
     * Kept as a string; FragmentMatchFootballData counts only "0" as success.
     */
    public String code;
    public String msg;
    public DataBeanX data;

    public String getCode() { return code; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        public HistoryBean history;
        /**
         * Coming games reuse HistoryBean's shape; FragmentMatchFootballData reads only its home
         * and away lists.
         */
        public HistoryBean future;
        public InjuryBean injury;

        public HistoryBean getHistory() { return history; }
        public HistoryBean getFuture() { return future; }
        public InjuryBean getInjury() { return injury; }

        public static class HistoryBean {
            /**
             * Each inner list is one game as strings, in the order the answer gives.
             */
            public List<List<String>> vs;
            public List<List<String>> home;
            public List<List<String>> away;

            public List<List<String>> getVs() { return vs; }
            public List<List<String>> getHome() { return home; }
            public List<List<String>> getAway() { return away; }

            @Override
            public String toString() {
                return "HistoryBean{vs=" + vs + ", home=" + home + ", away=" + away + '}';
            }
        }

        public static class InjuryBean {
            /**
             * Both teams use the same record type; the fragment gives each list to its own
             * DataHurtAdapter.
             */
            public List<AwayBeanXXX> home;
            public List<AwayBeanXXX> away;

            public List<AwayBeanXXX> getHome() { return home; }
            public List<AwayBeanXXX> getAway() { return away; }

            /** An injured or suspended player (either team's). */
            public static class AwayBeanXXX {
                public String name, logo, position, reason;

                public String getName() { return name; }
                public String getLogo() { return logo; }
                public String getPosition() { return position; }
                public String getReason() { return reason; }
            }
        }
    }
}
