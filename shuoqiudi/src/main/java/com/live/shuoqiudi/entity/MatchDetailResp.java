/*
 * Wraps a match detail reply: msg and code, plus a MatchDetaiData payload holding flags, online
 * count, token, the match itself and related matches.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchDetailResp extends BaseVo {
    public String msg;
    public String code;
    public MatchDetaiData data;

    @Override
    public String toString() {
        // Prints only the payload, leaving out msg and code. A null data yields the text "null".
        return  data + "";
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing MatchDetailResp and needs
     * one to be created.
     */
    public class MatchDetaiData implements Serializable {

        /**
         * live_type_onoff : {"num":7,"appios":0}
         * haslineup : 1
         * hascount : 1
         * online_num : 4
         * token : xx
         */

        public String live_type_onoff;
        /**
         * These int flags default to 0 when unset; the sample shows 1.
         */
        public int haslineup;
        public int hascount;
        public int online_num;
        public String token;
        public MatchEntry matchinfo;
        /**
         * Starts as an empty list rather than null, so it can be looped over without a check
         * unless it is replaced.
         */
        public List<LikeMatch> likeMatchList = new ArrayList<>();

        @Override
        public String toString() {
            return "MatchDetaiData{" +
                    "live_type_onoff='" + live_type_onoff + '\'' +
                    ", haslineup=" + haslineup +
                    ", hascount=" + hascount +
                    ", online_num=" + online_num +
                    ", token='" + token + '\'' +
                    ", matchinfo=" + matchinfo +
                    ", likeMatchList=" + likeMatchList +
                    '}';
        }

    }

}
