/*
 * Holds one substitution, pairing the id, name, shirt number, rating and logo of the player coming
 * in and the player going out.
 */
package com.live.shuoqiudi.entity;

import java.util.ArrayList;
import java.util.List;

public class RespMatchDetailLineUpChange extends BaseVo{
    //换人

    public Integer in_id;
    public String in_shirt_number;
    public String out_rating;
    public String in_logo;
    public String out_shirt_number;
    /**
     * These are not player fields; when unset they default to 0 and false.
     */
    public int itemViewType;
    public String in_name;
    public String out_name;
    public boolean isHome;
    public String in_rating;
    public Integer out_id;
    public String out_logo;
    /**
     * Starts empty rather than null unless replaced.
     */
    public List<FootballRules> shijian = new ArrayList<>();  ///换人时间
}
