/*
 * Getter-only list of day counts; code and msg have no getters and show only through toString.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * Matches per day (match/date/count), in date order.
 */
public class MatchsNumber extends BaseVo {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MatchsNumber{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }

    public static class DataBean extends BaseVo {
        private String matchdate;   // yyyy-MM-dd
        private int totalmatch;

        public String getMatchdate() {
            return matchdate;
        }

        public int getTotalmatch() {
            return totalmatch;
        }

        @Override
        public String toString() {
            // Prints compactly as date=count, e.g. a day with 12 matches prints its date, then '='
            // and 12.
            return matchdate + "=" + totalmatch;
        }
    }
}
