/*
 * Carries one player's lineup entry as a plain bean that extends BaseVo. Every statistic, along
 * with the name, shirt number, team name and logo, is held as a String. Values are stored exactly
 * as supplied, with no parsing, range checking or arithmetic. Each field is read and written
 * through a paired getter and setter that touch it directly with no validation. Only player_logo
 * gets a default, so every other field stays null until its setter runs and readers should guard
 * each one.
 */
package com.live.shuoqiudi.entity;

public class FootBallLineupPlayer extends BaseVo{

    /**
     * The constructor sets this to an empty string, so unlike the other fields it is not null on a
     * fresh instance.
     */
    private String player_logo;

    /**
     * From here on, each field is a raw String with no default. A number-like value such as a
     * count or rating must be parsed by the caller, and a value that was never set reads back as
     * null.
     */
    private String bei_qinfan;
    private String chuchang;
    private String shemen_shezheng;
    private String hongpai;
    private String fangui_yuewei;
    private String fengdu_shemen;
    private String chuanqiu_chenggong;
    private String jiewei;
    /**
     * Held as text rather than an int, so any non-numeric value passes through unchanged and
     * nothing checks that it is a valid number.
     */
    private String shirt_number;
    private String jinqiu_dianqiu;
    private String team_name;
    private String guanyongjiao;
    /**
     * Kept as text, so sorting these as Strings orders them character by character, not
     * numerically. For example, "9" sorts after "10".
     */
    private String pingfen;
    private String zhugong;
    private String weixie_chuanqiu;
    private String player_name;
    private String guoren_chenggong;
    /**
     * Also text, so the caller must parse it before any maths or numeric comparison.
     */
    private String win_rate;
    private String huangpai;
    private String shanchangweizhi;
    private String shoufa;
    private String duanqiu;

    /**
     * Initialises only player_logo, so getPlayer_logo returns "" rather than null until a setter
     * changes it. All the other fields start as null.
     */
    public FootBallLineupPlayer() {
        player_logo = "";
    }

    public String getPlayer_logo() {
        return player_logo;
    }

    /**
     * Replaces the constructor default, and passing null here makes getPlayer_logo return null
     * again.
     */
    public void setPlayer_logo(String player_logo) {
        this.player_logo = player_logo;
    }

    public String getBei_qinfan() {
        return bei_qinfan;
    }

    public void setBei_qinfan(String bei_qinfan) {
        this.bei_qinfan = bei_qinfan;
    }

    public String getChuchang() {
        return chuchang;
    }

    public void setChuchang(String chuchang) {
        this.chuchang = chuchang;
    }

    public String getShemen_shezheng() {
        return shemen_shezheng;
    }

    public void setShemen_shezheng(String shemen_shezheng) {
        this.shemen_shezheng = shemen_shezheng;
    }

    public String getHongpai() {
        return hongpai;
    }

    public void setHongpai(String hongpai) {
        this.hongpai = hongpai;
    }

    public String getFangui_yuewei() {
        return fangui_yuewei;
    }

    public void setFangui_yuewei(String fangui_yuewei) {
        this.fangui_yuewei = fangui_yuewei;
    }

    public String getFengdu_shemen() {
        return fengdu_shemen;
    }

    public void setFengdu_shemen(String fengdu_shemen) {
        this.fengdu_shemen = fengdu_shemen;
    }

    public String getChuanqiu_chenggong() {
        return chuanqiu_chenggong;
    }

    public void setChuanqiu_chenggong(String chuanqiu_chenggong) {
        this.chuanqiu_chenggong = chuanqiu_chenggong;
    }

    public String getJiewei() {
        return jiewei;
    }

    public void setJiewei(String jiewei) {
        this.jiewei = jiewei;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    public String getJinqiu_dianqiu() {
        return jinqiu_dianqiu;
    }

    public void setJinqiu_dianqiu(String jinqiu_dianqiu) {
        this.jinqiu_dianqiu = jinqiu_dianqiu;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getGuanyongjiao() {
        return guanyongjiao;
    }

    public void setGuanyongjiao(String guanyongjiao) {
        this.guanyongjiao = guanyongjiao;
    }

    public String getPingfen() {
        return pingfen;
    }

    public void setPingfen(String pingfen) {
        this.pingfen = pingfen;
    }

    public String getZhugong() {
        return zhugong;
    }

    public void setZhugong(String zhugong) {
        this.zhugong = zhugong;
    }

    public String getWeixie_chuanqiu() {
        return weixie_chuanqiu;
    }

    public void setWeixie_chuanqiu(String weixie_chuanqiu) {
        this.weixie_chuanqiu = weixie_chuanqiu;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getGuoren_chenggong() {
        return guoren_chenggong;
    }

    public void setGuoren_chenggong(String guoren_chenggong) {
        this.guoren_chenggong = guoren_chenggong;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getHuangpai() {
        return huangpai;
    }

    public void setHuangpai(String huangpai) {
        this.huangpai = huangpai;
    }

    public String getShanchangweizhi() {
        return shanchangweizhi;
    }

    public void setShanchangweizhi(String shanchangweizhi) {
        this.shanchangweizhi = shanchangweizhi;
    }

    public String getShoufa() {
        return shoufa;
    }

    public void setShoufa(String shoufa) {
        this.shoufa = shoufa;
    }

    public String getDuanqiu() {
        return duanqiu;
    }

    public void setDuanqiu(String duanqiu) {
        this.duanqiu = duanqiu;
    }

}
