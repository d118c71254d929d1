/*
 * Public-field event record; which fields are filled depends on type, and unused strings stay null
 * while unused ints stay 0.
 */
package com.live.shuoqiudi.entity;

/**
 * One important football event (incidents): goal, card, substitution, half-time score, ...
 */
public class EntryMatchDetailLiveEvent extends BaseVo {

    public int type;
    public int position;    // 1主队 2客队
    public int time;        // 分钟
    public String player_name;
    public String in_player_name;
    public String out_player_name;
    /**
     * The scores default to 0 when an event carries none, which reads the same as a real score of
     * 0.
     */
    public int home_score;
    public int away_score;

    @Override
    public String toString() {
        return "EntryMatchDetailLiveEvent{" +
                "type=" + type +
                ", position=" + position +
                ", time=" + time +
                ", player_name='" + player_name + '\'' +
                ", in_player_name='" + in_player_name + '\'' +
                ", out_player_name='" + out_player_name + '\'' +
                ", home_score=" + home_score +
                ", away_score=" + away_score +
                '}';
    }
}
