/*
 * Holds the odds tab's answer. Every odds kind is a list of YazhiBean, one per company, and the
 * win/draw/loss summary rows use the same type. YazhiBean is the one mutable piece:
 * TabNumberDetailActivity receives these rows as JSON, parses them again and uses the setters to
 * keep exactly one row checked while it loads that company's changes.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * A match's odds tab (match/detail/tabs?tabtype=6): each company's handicap (yazhi), win/draw/loss (ouzhi), total
 * (daxiao) and corner (jiaoqiu) odds, "a,b,c" first and now, and the win/draw/loss odds' highest, lowest and mean.
 */
public class TabNumberBean {
    public String code;
    public String msg;
    public DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All four kinds share YazhiBean, so one company list and one detail screen serve them
         * all; the etype passed along tells them apart.
         */
        public List<YazhiBean> yazhi, ouzhi, daxiao, jiaoqiu;
        /**
         * Single rows of the same shape for the win/draw/loss odds only; no other kind has summary
         * rows here.
         */
        public YazhiBean ouzhi_max, ouzhi_min, ouzhi_avg;

        public List<YazhiBean> getYazhi() { return yazhi; }
        public List<YazhiBean> getOuzhi() { return ouzhi; }
        public List<YazhiBean> getDaxiao() { return daxiao; }
        public List<YazhiBean> getJiaoqiu() { return jiaoqiu; }
        public YazhiBean getOuzhi_max() { return ouzhi_max; }
        public YazhiBean getOuzhi_min() { return ouzhi_min; }
        public YazhiBean getOuzhi_avg() { return ouzhi_avg; }

        @Override
        public String toString() {
            return "DataBean{yazhi=" + yazhi + ", ouzhi=" + ouzhi + ", daxiao=" + daxiao + ", jiaoqiu=" + jiaoqiu + '}';
        }

        /** One company's odds of a kind (also the max/min/mean rows); checked marks the one a detail opens on. */
        public static class YazhiBean {
            public String company_id;
            public String company_name;
            public String initial;
            public String realtime;
            /**
             * TabNumberDetailActivity clears this flag on every row before setting it on one.
             */
            public boolean checked;

            public String getCompany_id() { return company_id; }
            public void setCompany_id(String company_id) { this.company_id = company_id; }
            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getInitial() { return initial; }
            public void setInitial(String initial) { this.initial = initial; }
            public String getRealtime() { return realtime; }
            public void setRealtime(String realtime) { this.realtime = realtime; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }

            @Override
            public String toString() {
                // A plain space join; a null part prints as "null".
                return company_name + " " + initial + " " + realtime;
            }
        }
    }
}
