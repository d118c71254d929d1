/*
 * Plain public fields with getters, none Serializable. data splits into ResultBean with three
 * lists of string rows, a CompareBean per team and a RankBean per team. Rows in vs, home and away
 * have no fixed schema here, so callers index them by position. Only paiming is a boxed Integer;
 * it stays null when absent, and unboxing it to int without a check throws a NullPointerException.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * A basketball match's data tab (match/detail/tabs?type=2&tabtype=3): past meetings and both teams' recent
 * games (rows of strings), the teams' average stats and their standings.
 */
public class TabBasketballDataBean {
    public String code;
    public String msg;
    public DataBean data;

    /**
     * getCode is offered, but msg is read only through the field.
     */
    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        public ResultBean result;
        public CompareBean home_compare;
        public CompareBean away_compare;
        public RankBean home_rank;
        public RankBean away_rank;

        public ResultBean getResult() { return result; }
        public CompareBean getHome_compare() { return home_compare; }
        public CompareBean getAway_compare() { return away_compare; }
        public RankBean getHome_rank() { return home_rank; }
        public RankBean getAway_rank() { return away_rank; }
    }

    public static class ResultBean {
        /**
         * Each inner list is one game as strings; e.g. vs.get(0).get(i) reads the i-th value of
         * the first row.
         */
        public List<List<String>> vs;
        public List<List<String>> home;
        public List<List<String>> away;

        public List<List<String>> getVs() { return vs; }
        public List<List<String>> getHome() { return home; }
        public List<List<String>> getAway() { return away; }

        @Override
        public String toString() {
            // Prints all three lists in full, so the output can be long.
            return "ResultBean{vs=" + vs + ", home=" + home + ", away=" + away + '}';
        }
    }

    public static class CompareBean {
        /**
         * All eight averages are strings as sent; comparing home_compare with away_compare needs
         * parsing first.
         */
        public String defen, lanban, zhugong, gaimao, qiangduan, toulan, sanfen, faqiu;

        public String getDefen() { return defen; }
        public String getLanban() { return lanban; }
        public String getZhugong() { return zhugong; }
        public String getGaimao() { return gaimao; }
        public String getQiangduan() { return qiangduan; }
        public String getToulan() { return toulan; }
        public String getSanfen() { return sanfen; }
        public String getFaqiu() { return faqiu; }
    }

    public static class RankBean {
        /**
         * All seven are strings shown as sent, with no conversion here.
         */
        public String win, lost, shenglv, jinqi_zhanji, jin10_zhanji, zhuchang_zhanji, kechang_zhanji;
        public Integer paiming;

        public String getWin() { return win; }
        public String getLost() { return lost; }
        public Integer getPaiming() { return paiming; }
        public String getShenglv() { return shenglv; }
        public String getJinqi_zhanji() { return jinqi_zhanji; }
        public String getJin10_zhanji() { return jin10_zhanji; }
        public String getZhuchang_zhanji() { return zhuchang_zhanji; }
        public String getKechang_zhanji() { return kechang_zhanji; }
    }
}
