/*
 * Public-field row for one player; no field is parsed into a number, so sorting or summing needs
 * the caller to convert. The stat fields are public so the code splitting a record can assign them
 * one by one.
 */
package com.live.shuoqiudi.entity;

/**
 * One player's line in the basketball box score; every stat is kept as the text split from the
 * server's "^" record.
 */
public class EntryMatchBasketballStatPlayer extends BaseVo {

    public String player_name;
    public String stat_public;        // "0" = 首发
    public String stat_playing_time;
    public String stat_point;
    public String stat_shot;
    public String stat_three_shot;
    public String stat_free_throw;
    public String stat_off_reb;
    public String stat_def_reb;
    public String stat_reb;
    public String stat_assist;
    public String stat_steal;
    public String stat_block;
    public String stat_tos;
    public String stat_fouls;

    /**
     * Prints only the first four fields, enough to identify the row in logs; the remaining stats
     * are left out.
     */
    @Override
    public String toString() {
        return "EntryMatchBasketballStatPlayer{" +
                "player_name='" + player_name + '\'' +
                ", stat_public='" + stat_public + '\'' +
                ", stat_playing_time='" + stat_playing_time + '\'' +
                ", stat_point='" + stat_point + '\'' +
                '}';
    }
}
