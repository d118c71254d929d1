/*
 * A single-int bean with a public field and a getter; toString prints the type for logs.
 */
package com.live.shuoqiudi.entity;

/**
 * One event marker of a lineup player (the shijian list); type picks the icon, 9 = substitution.
 */
public class FootballRules extends BaseVo {

    public int type;

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FootballRules{" +
                "type=" + type +
                '}';
    }
}
