/*
 * Wraps the match list in data.dataList; each DataListBean carries teams, start time, live flags
 * and a list of LiveUrlsBean streams with name, url and status. Fields are public and also have
 * getters, so the same objects can be filled field by field and read through getters. Nothing is
 * parsed or checked here; matchtime stays a string and missing values stay null or 0.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * The other sports' matches (other/match/list).
 */
public class EntryMatchOther extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the list or null when data is missing, avoiding a NullPointerException while
        // logging an empty response.
        return "EntryMatchOther{data=" + (data == null ? null : data.dataList) + '}';
    }

    public static class DataBean extends BaseVo {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** Its fields and its lines' are public so that fastjson fills the copy a floating window saved. */
        public static class DataListBean extends BaseVo {
            public int id;
            /**
             * type is public but has no getter, unlike sports_type, so callers read the field
             * itself.
             */
            public int type;
            public int sports_type;
            public String title;
            public String cname;
            public String hteam;
            public String ateam;
            public String coverurl;
            public String matchtime;
            /**
             * islive and istop are int flags compared as numbers, not booleans, and read 0 when
             * absent.
             */
            public int islive;
            public int istop;
            /**
             * null when the match has no streams, so callers check before picking one.
             */
            public List<LiveUrlsBean> live_urls;

            public int getId() {
                return id;
            }

            public int getSports_type() {
                return sports_type;
            }

            public String getTitle() {
                return title;
            }

            public String getCname() {
                return cname;
            }

            public String getHteam() {
                return hteam;
            }

            public String getAteam() {
                return ateam;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getMatchtime() {
                return matchtime;
            }

            public int getIslive() {
                return islive;
            }

            public int getIstop() {
                return istop;
            }

            public List<LiveUrlsBean> getLive_urls() {
                return live_urls;
            }

            @Override
            public String toString() {
                // Prints id, sports_type and title only.
                return "DataListBean{id=" + id + ", sports_type=" + sports_type + ", title='" + title + "'}";
            }

            /**
             * One stream: name, url and an int status, all public with getters.
             */
            public static class LiveUrlsBean extends BaseVo {
                public String name;
                public String url;
                public int status;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
