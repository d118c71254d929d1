/*
 * Maps integer basketball statistic codes to enum constants that each carry a display label, with
 * getByCode doing the reverse lookup.
 */
package com.live.shuoqiudi.enums;

public enum EnumMatchBasketballStat {
    STAT7(7, "总暂停数"),
    STAT6( 6, "罚球命中率"),
    STAT5( 5, "犯规数"),
    STAT4( 4, "剩余暂停数"),
    STAT3( 3, "罚球进球数"),
    STAT2( 2, "2分球进球数"),
    STAT1( 1, "3分球进球数"),
    UNKNOWN( 0, "未知"),
    ;

    private int code;
    private String info;

    EnumMatchBasketballStat(int code, String info) {
        this.code = code;
        this.info = info;
    }

    /**
     * Scans values() one by one. An unmatched code such as 8 returns UNKNOWN, and so does 0.
     */
    public static EnumMatchBasketballStat getByCode(int code) {
        for (EnumMatchBasketballStat item : EnumMatchBasketballStat.values()) {
            if (item.code == code) {
                return item;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
