/*
 * home and away stay strings; a caller that draws bars must parse them, and null means that side
 * was absent.
 */
package com.live.shuoqiudi.entity;

/**
 * One live technical stat: its type code and both teams' values as text.
 */
public class EntryMatchDetailLiveStats extends BaseVo {

    public int type;
    public String home;
    public String away;

    @Override
    public String toString() {
        return "EntryMatchDetailLiveStats{" +
                "type=" + type +
                ", home='" + home + '\'' +
                ", away='" + away + '\'' +
                '}';
    }
}
