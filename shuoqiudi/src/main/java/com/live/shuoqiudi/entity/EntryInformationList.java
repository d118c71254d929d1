/*
 * Getter-only nesting: data holds dataList, each row an article summary with id, title, cover and
 * release time. Nothing is parsed on the client; releasetime stays the server's string.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * One page of news articles (info/list): the list's rows.
 */
public class EntryInformationList extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * data or dataList stays null when the response lacks it, so callers check before iterating.
     */
    public static class DataBean extends BaseVo {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean extends BaseVo {
            private int id;
            private String title;
            private String coverurl;
            private String releasetime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getReleasetime() {
                return releasetime;
            }
        }
    }
}
