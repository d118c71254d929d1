/*
 * Data holder for a WebSocket broadcast. It extends EventBaseWs, so it carries the inherited
 * msgtype alongside score, online, mid, time, hascount, status and a list of LikeMatchListBean
 * entries. Every field is private and reached only through getters and setters that neither
 * validate nor copy. Until they are set, the String fields and the list are null and the int
 * fields are 0. toString renders all seven declared fields but not msgtype, and delegates each
 * list entry to LikeMatchListBean.toString.
 */
package com.live.shuoqiudi.event;

import java.util.List;

public class EventPlayerOnline extends EventBaseWs {

    /**
     * Kept as a single String rather than separate numbers, so its contents pass through without
     * parsing.
     */
    private String score;
    private int online;
    private List<LikeMatchListBean> likeMatchList;
    private int mid;
    private String time;
    private int hascount;
    private int status;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object's list. Returns null
     * if the list was never set.
     */
    public List<LikeMatchListBean> getLikeMatchList() {
        return likeMatchList;
    }

    /**
     * Stores the given reference without copying. Null is accepted and later prints as
     * likeMatchList=null.
     */
    public void setLikeMatchList(List<LikeMatchListBean> likeMatchList) {
        this.likeMatchList = likeMatchList;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHascount() {
        return hascount;
    }

    public void setHascount(int hascount) {
        this.hascount = hascount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The order differs from declaration, with likeMatchList printed before online. Strings
        // are quoted, so a null score prints as score='null', while an unset list prints unquoted
        // as null.
        return "EventPlayerOnline{" +
                "score='" + score + '\'' +
                ", likeMatchList=" + likeMatchList +
                ", online=" + online +
                ", mid=" + mid +
                ", time='" + time + '\'' +
                ", hascount=" + hascount +
                ", status=" + status +
                '}';
    }

    /**
     * Static nested bean, so it can be created without an EventPlayerOnline instance. Each entry
     * has paired hteam_ and ateam_ fields for id, name and logo. It also has its own score, time
     * and status, independent of the outer object's fields with the same names.
     */
    public static class LikeMatchListBean {

        private int online_num;
        private int hteam_id;
        private int type;
        private String score;
        private int status_up;
        private int ateam_id;
        private String status_up_name;
        private String name;
        private int id;
        private String ateam_name;
        private String ateam_logo;
        private String time;
        private String hteam_name;
        private String hteam_logo;
        private int cid;
        private int status;

        public int getOnline_num() {
            return online_num;
        }

        public void setOnline_num(int online_num) {
            this.online_num = online_num;
        }

        public int getHteam_id() {
            return hteam_id;
        }

        public void setHteam_id(int hteam_id) {
            this.hteam_id = hteam_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStatus_up() {
            return status_up;
        }

        public void setStatus_up(int status_up) {
            this.status_up = status_up;
        }

        public int getAteam_id() {
            return ateam_id;
        }

        public void setAteam_id(int ateam_id) {
            this.ateam_id = ateam_id;
        }

        public String getStatus_up_name() {
            return status_up_name;
        }

        public void setStatus_up_name(String status_up_name) {
            this.status_up_name = status_up_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAteam_name() {
            return ateam_name;
        }

        public void setAteam_name(String ateam_name) {
            this.ateam_name = ateam_name;
        }

        public String getAteam_logo() {
            return ateam_logo;
        }

        public void setAteam_logo(String ateam_logo) {
            this.ateam_logo = ateam_logo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHteam_name() {
            return hteam_name;
        }

        public void setHteam_name(String hteam_name) {
            this.hteam_name = hteam_name;
        }

        public String getHteam_logo() {
            return hteam_logo;
        }

        public void setHteam_logo(String hteam_logo) {
            this.hteam_logo = hteam_logo;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Prints all 16 fields in declaration order. String fields are wrapped in single
            // quotes and ints are not, so a fresh bean prints online_num=0 and score='null'.
            return "LikeMatchListBean{" +
                    "online_num=" + online_num +
                    ", hteam_id=" + hteam_id +
                    ", type=" + type +
                    ", score='" + score + '\'' +
                    ", status_up=" + status_up +
                    ", ateam_id=" + ateam_id +
                    ", status_up_name='" + status_up_name + '\'' +
                    ", name='" + name + '\'' +
                    ", id=" + id +
                    ", ateam_name='" + ateam_name + '\'' +
                    ", ateam_logo='" + ateam_logo + '\'' +
                    ", time='" + time + '\'' +
                    ", hteam_name='" + hteam_name + '\'' +
                    ", hteam_logo='" + hteam_logo + '\'' +
                    ", cid=" + cid +
                    ", status=" + status +
                    '}';
        }
    }
}
