/*
 * Pairs the home and away leaders for one stat under key. BestPlayerData keeps each leader's raw
 * defen, lanban and zhugong as parsed, plus value and progressPercent, which client code writes
 * after choosing the stat for this row. All fields are public and set directly.
 */
package com.live.shuoqiudi.entity;

/**
 * One best-player row (得分/篮板/助攻) comparing the leader of each team.
 */
public class EntryMatchBasketballStatBestPlayer extends BaseVo {

    /**
     * key labels the stat compared; homeData and awayData are plain references and stay null until
     * assigned.
     */
    public String key;
    public BestPlayerData homeData;
    public BestPlayerData awayData;

    /**
     * One team's leader for a stat, parsed from the awayrank/homerank json. value and
     * progressPercent are filled on the client.
     */
    public static class BestPlayerData extends BaseVo {
        public int playerid;
        public String name_zh;
        public String logo;
        public String qiuyi;    // 球衣号码
        public double defen;
        public double lanban;
        public double zhugong;

        /**
         * 0.0 until client code fills it, so a bar drawn before that shows nothing.
         */
        public double value;
        /**
         * Also 0.0 until computed; it is stored, not derived from value on read.
         */
        public double progressPercent;

        /**
         * Prints every field, client-computed ones included, for logging.
         */
        @Override
        public String toString() {
            return "BestPlayerData{" +
                    "playerid=" + playerid +
                    ", name_zh='" + name_zh + '\'' +
                    ", logo='" + logo + '\'' +
                    ", qiuyi='" + qiuyi + '\'' +
                    ", defen=" + defen +
                    ", lanban=" + lanban +
                    ", zhugong=" + zhugong +
                    ", value=" + value +
                    ", progressPercent=" + progressPercent +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "EntryMatchBasketballStatBestPlayer{" +
                "key='" + key + '\'' +
                ", homeData=" + homeData +
                ", awayData=" + awayData +
                '}';
    }
}
