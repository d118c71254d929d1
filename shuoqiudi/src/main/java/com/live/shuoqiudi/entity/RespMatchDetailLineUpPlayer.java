/*
 * Holds one starter: name, rating, logo, id, position, shirt number, a pair of Float coordinates
 * and a shijian list that starts empty.
 */
package com.live.shuoqiudi.entity;

import java.util.ArrayList;
import java.util.List;

public class RespMatchDetailLineUpPlayer extends BaseVo{
    //主力阵容

    public String name;
    /**
     * A boxed Float, so x and y may be null, and unboxing an unset value throws
     * NullPointerException.
     */
    public Float x;   //比例
    public String rating;
    public String logo;
    public Float y;
    public Integer id;
    public String position; //位置
    public List<FootballRules> shijian = new ArrayList<>(); //上场时间
    public String shirt_number; //号码

    @Override
    public String toString() {
        // Leaves out shijian, and prints shirt_number without quotes, unlike the other Strings.
        return "RespMatchDetailLineUpPlayer{" +
                "name='" + name + '\'' +
                ", x=" + x +
                ", rating='" + rating + '\'' +
                ", logo='" + logo + '\'' +
                ", y=" + y +
                ", id=" + id +
                ", position='" + position + '\'' +
                ", shirt_number=" + shirt_number +
                '}';
    }
}
