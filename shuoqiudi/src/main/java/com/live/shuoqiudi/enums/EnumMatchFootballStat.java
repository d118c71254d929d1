/*
 * Maps integer football event or statistic codes 1 to 28 to enum constants that each carry a
 * label. getByCode does the lookup and toString prints the code together with the label.
 */
package com.live.shuoqiudi.enums;

public enum EnumMatchFootballStat {
    STAT28(28, "VAR(视频助理裁判)"),
    STAT27(27, "点球大战结束"),
    STAT26(26, "加时赛结束"),
    STAT25(25, "控球率"),
    STAT24(24, "危险进攻"),
    STAT23(23, "进攻"),
    STAT22(22, "射偏"),
    STAT21(21, "射正"),
    STAT20(20, ""),
    STAT19(19, "伤停补时"),
    STAT18(18, ""),
    STAT17(17, "乌龙球"),
    STAT16(16, "比赛推迟"),
    STAT15(15, "两黄变红"),
    STAT14(14, ""),
    STAT13(13, "半场比分"),
    STAT12(12, "结束"),
    STAT11(11, "中场"),
    STAT10(10, "比赛开始"),
    STAT9(9, "换人"),
    STAT8(8, "点球"),
    STAT7(7, "球门球"),
    STAT6(6, "任意球"),
    STAT5(5, "界外球"),
    STAT4(4, "红牌"),
    STAT3(3, "黄牌"),
    STAT2(2, "角球"),
    STAT1(1, "进球"),
    UNKNOWN( 0, "未知"),
    ;

    private int code;
    private String info;

    EnumMatchFootballStat(int code, String info) {
        this.code = code;
        this.info = info;
    }

    /**
     * Scans values() in declaration order. Codes outside 0 to 28, such as 29 or -1, return
     * UNKNOWN, the same constant that code 0 returns.
     */
    public static EnumMatchFootballStat getByCode(int code) {
        for (EnumMatchFootballStat item : EnumMatchFootballStat.values()) {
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

    @Override
    public String toString() {
        // Formats as [code-info]; for example STAT9 prints [9-换人] and UNKNOWN prints [0-未知].
        return String.format("[%s-%s]", code, info);
    }
}
