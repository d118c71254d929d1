/*
 * A plain public-field bean; toString prints all four fields for logging.
 */
package com.live.shuoqiudi.entity;

/**
 * One league/category tab. Id 0 is the client-side "all" tab.
 */
public class CatEntry extends BaseVo {

    /**
     * Set directly, not through a constructor, so the client can make the 0 entry itself.
     */
    public int id;
    public String name;
    public int type;    // 1足球 2篮球 (0 = both)
    public int ishot;   // 1热门 -1所有

    @Override
    public String toString() {
        return "CatEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", ishot=" + ishot +
                '}';
    }
}
