/*
 * Mutable row model with no logic, filled through setters: one name and six int counts, three for
 * each side.
 */
package com.live.shuoqiudi.entity;

/**
 * One row of the basketball data tab's win/loss grid: a result pair's name and its counts per group.
 */
public class WinBasketballBean {
    private String name;
    /**
     * Ints start at 0, so a group that is never set shows zero.
     */
    private int left1, left2, left3, right1, right2, right3;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getLeft1() { return left1; }
    public void setLeft1(int left1) { this.left1 = left1; }
    public int getLeft2() { return left2; }
    public void setLeft2(int left2) { this.left2 = left2; }
    public int getLeft3() { return left3; }
    public void setLeft3(int left3) { this.left3 = left3; }
    public int getRight1() { return right1; }
    public void setRight1(int right1) { this.right1 = right1; }
    public int getRight2() { return right2; }
    public void setRight2(int right2) { this.right2 = right2; }
    public int getRight3() { return right3; }
    public void setRight3(int right3) { this.right3 = right3; }
}
