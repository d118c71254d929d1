/*
 * Pairs a typeName string with an int pk_ind, both set by the only constructor and changeable
 * later through setters.
 */
package com.live.shuoqiudi.entity;

public class BetType {

    public BetType(String typeName, int pk_ind) {
        this.typeName = typeName;
        this.pk_ind = pk_ind;
    }

    /**
     * Package-private fields, so same-package code can read or write them directly, bypassing the
     * setters.
     */
    String typeName;
    int pk_ind;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getPk_ind() {
        return pk_ind;
    }

    public void setPk_ind(int pk_ind) {
        this.pk_ind = pk_ind;
    }

    @Override
    public String toString() {
        return "BetType{" +
                "typeName='" + typeName + '\'' +
                ", pk_ind=" + pk_ind +
                '}';
    }
}
