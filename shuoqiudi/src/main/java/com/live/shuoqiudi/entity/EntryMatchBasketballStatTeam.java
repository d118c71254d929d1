/*
 * Row model for a comparison bar: homeValue and awayValue are drawn against progressTotal.
 */
package com.live.shuoqiudi.entity;

/**
 * One team-comparison row: a label, both teams' values and the progress bar maximum.
 */
public class EntryMatchBasketballStatTeam extends BaseVo {

    public String typeName;
    public int progressTotal;
    public int homeValue;
    public int awayValue;

    /**
     * Leaves every field at its default, for deserialization or later assignment.
     */
    public EntryMatchBasketballStatTeam() {
    }

    /**
     * progressTotal is given by the caller, not computed from the two values; e.g. (typeName, 100,
     * 45, 38) keeps 100 as the maximum though 45 + 38 = 83.
     */
    public EntryMatchBasketballStatTeam(String typeName, int progressTotal, int homeValue, int awayValue) {
        this.typeName = typeName;
        this.progressTotal = progressTotal;
        this.homeValue = homeValue;
        this.awayValue = awayValue;
    }

    @Override
    public String toString() {
        return "EntryMatchBasketballStatTeam{" +
                "typeName='" + typeName + '\'' +
                ", progressTotal=" + progressTotal +
                ", homeValue=" + homeValue +
                ", awayValue=" + awayValue +
                '}';
    }
}
