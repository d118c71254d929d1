/*
 * The response holds one page in data.dataList with the server's total and currentPage. Each row
 * extends MatchEntry, so match results carry the match fields, and adds fields for other result
 * kinds; which ones are set depends on tab_all_type.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * 搜索结果（search）：data.dataList 一页结果。比赛结果带 MatchEntry 的字段（比赛列表适配器显示它们）。
 */
public class SearchResListBean extends BaseVo {
    public String code;
    public String msg;
    public SearchData data;

    public static class SearchData {
        /**
         * Server values only; no paging logic lives in this class.
         */
        public int total;
        public int currentPage;
        public List<SearchDataBean> dataList;
    }

    /**
     * type: 1 足球 2 篮球; tab_all_type: 1 比赛 2 联赛 3 球队 4 球员 6 文章
     */
    public static class SearchDataBean extends MatchEntry {
        public String name_zh;
        public String logo;
        public int sports_type;
        public int tab_all_type;
        public String coverurl;
        public String releasetime;
    }
}
