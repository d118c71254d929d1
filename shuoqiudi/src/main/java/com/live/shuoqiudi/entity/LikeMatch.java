/*
 * Holds one related match as a plain bean that extends BaseVo: ids, league name, kickoff time,
 * score, logos and status. Fields are set through setters and read back unchanged, and toString
 * prints every field for logging. Numeric fields are ints, so a missing value reads as 0 rather
 * than null, while text fields stay null until set. Instances appear in the likeMatchList of both
 * MatchDetailResp.MatchDetaiData and MatchEntry.
 */
package com.live.shuoqiudi.entity;

public class LikeMatch extends BaseVo{

    /**
     * hteam_id : 3
     * type : 1
     * score : 0:0
     * status_up : 1
     * ateam_id : 16
     * status_up_name : 0-0
     * name : 比甲(九)
     * id : 8670019
     * ateam_logo : /uploads/login_height_light/2019-3/5c884cb82d2d6.png
     * time : 07-25 02:30
     * hteam_logo : /uploads/login_height_light/2019-3/5c884ca85e26e.png
     * cid : 540
     * status : 1
     */

    private int hteam_id;
    /**
     * An int field never set defaults to 0, so an unset value cannot be told apart from a real 0.
     */
    private int type;
    /**
     * Plain text that is never split into two numbers. The sample above shows "0:0" here but "0-0"
     * in status_up_name, so the two fields do not share a separator.
     */
    private String score;
    private int status_up;
    private int ateam_id;
    private String status_up_name;
    private String name;
    private int id;
    /**
     * The team names are not in the sample block above but are still carried and printed by
     * toString.
     */
    private String ateam_name;
    /**
     * The sample value for a logo is a relative path with no host, and nothing here builds a full
     * address from it.
     */
    private String ateam_logo;
    private String time;
    private String hteam_name;
    private String hteam_logo;
    private int cid;
    private int status;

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
        // Wraps each String in single quotes and prints ints bare. An unset String therefore shows
        // as 'null' and an unset int shows as 0, which helps tell the two cases apart in logs.
        return "LikeMatch{" +
                "hteam_id=" + hteam_id +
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
