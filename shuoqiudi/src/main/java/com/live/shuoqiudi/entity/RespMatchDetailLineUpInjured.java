/*
 * Holds one injured or absent player's details, plus the itemViewType and isHome fields.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailLineUpInjured extends BaseVo{
    //伤停名单

    public Integer end_time;
    public String logo;
    public String name;
    public String reason;   //原因
    public String shirt_number;
    public Integer start_time;
    public Integer type;
    public Integer id;
    public Integer missed_matches;
    public String position;
    public int itemViewType;
    public boolean isHome;
}
