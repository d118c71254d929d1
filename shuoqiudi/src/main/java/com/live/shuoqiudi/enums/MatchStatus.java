/*
 * Maps integer match state codes to constants with a label, with UNKNOWN as the fallback.
 */
package com.live.shuoqiudi.enums;

public enum MatchStatus {
    DELAY(3, "比赛推迟"),
    END(2, "比赛结束"),
    UN_START(1, "未开赛"),
    MATCHING(0, "比赛中"),
    UNKNOWN(-3, "未知"),
    ;

    private int code;
    private String info;

    MatchStatus(int code, String info) {
        this.code = code;
        this.info = info;
    }

    /**
     * Any code outside 0 to 3 returns UNKNOWN, whose own code is -3, so getByCode(-1).getCode()
     * gives -3, not -1.
     */
    public static MatchStatus getByCode(int code) {
        for (MatchStatus item : MatchStatus.values()) {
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
