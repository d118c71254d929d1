/*
 * Built only through its three-string constructor; the values stay text and are shown as given.
 */
package com.live.shuoqiudi.entity;

/**
 * One row of a basketball match's team profile (data tab): a label and both teams' values.
 */
public class EntryMatchBasketballTeamProfile extends BaseVo {

    public String typeName;
    public String homeValue;
    public String awayValue;

    public EntryMatchBasketballTeamProfile(String typeName, String homeValue, String awayValue) {
        this.typeName = typeName;
        this.homeValue = homeValue;
        this.awayValue = awayValue;
    }
}
