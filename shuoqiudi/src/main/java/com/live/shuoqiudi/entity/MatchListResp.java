/*
 * Wraps a paged match list reply: msg and code, plus a MatchListData payload with totals, the
 * current page, three MatchEntry lists and a token. toString nests the payload's own toString, so
 * printing the reply shows every list.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class MatchListResp extends BaseVo {
    //实体
    public String msg;
    public String code;
    public MatchListData data;

    @Override
    public String toString() {
        return "MatchListResp{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    //data实体
    public class MatchListData {
        public int total;   //内容总数
        /**
         * The page counts are not checked against each other or against total. For example,
         * currentPage may be larger than totalPage without any error here.
         */
        public int totalPage;
        public String live_type;
        public int currentPage;
        /**
         * None of the three lists has an initialiser, so each stays null until assigned and must
         * be checked before use.
         */
        public List<MatchEntry> topList;
        public List<MatchEntry> notopList;
        public List<MatchEntry> dataList;
        public String token;

        @Override
        public String toString() {
            return "MatchListData{" +
                    "total=" + total +
                    ", totalPage=" + totalPage +
                    ", live_type='" + live_type + '\'' +
                    ", currentPage=" + currentPage +
                    ", topList=" + topList +
                    ", notopList=" + notopList +
                    ", dataList=" + dataList +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

}
