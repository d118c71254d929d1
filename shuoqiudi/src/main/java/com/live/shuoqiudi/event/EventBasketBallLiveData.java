/*
 * Message body of a basketball live update, parsed on top of EventBaseWs; its lists stay loosely
 * typed, so readers cast.
 */
package com.live.shuoqiudi.event;

import java.util.List;

/**
 * WebSocket msgtype 2 of a basketball match: the score rows (3 away, 4 home: points per period),
 * the stats rows [type, home, away] and each period's text-live lines ("index^^clock^side^^score^text").
 */
public class EventBasketBallLiveData extends EventBaseWs {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Mixed rows, hence Object; each reader casts what it takes.
         */
        public List<Object> score;
        /**
         * Unlike score and tlive, stats rows are already plain Integer lists.
         */
        public List<List<Integer>> stats;
        public List<Object> tlive;

        public List<Object> getScore() {
            return score;
        }

        public List<List<Integer>> getStats() {
            return stats;
        }

        public List<Object> getTlive() {
            return tlive;
        }
    }
}
