/*
 * Message body of a football live update on top of EventBaseWs. Unlike the basketball message,
 * stats, text-live lines and events arrive as typed entry lists; only score stays as raw Objects.
 */
package com.live.shuoqiudi.event;

import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;

import java.util.List;

/**
 * WebSocket msgtype 2 of a football match: the score rows, the stats, and the text-live lines and
 * important events the app does not have yet (it sends how many it has).
 */
public class EventFootBallLiveData extends EventBaseWs {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Left untyped like the basketball score, so readers cast each row.
         */
        public List<Object> score;
        public List<EntryMatchDetailLiveStats> stats;
        public List<EntryMatchDetailLiveTextLive> tlive;
        /**
         * Like tlive, this holds only what the app lacks, counted from what it sent, not the full
         * list.
         */
        public List<EntryMatchDetailLiveEvent> incidents;

        public List<Object> getScore() {
            return score;
        }

        public List<EntryMatchDetailLiveStats> getStats() {
            return stats;
        }

        public List<EntryMatchDetailLiveTextLive> getTlive() {
            return tlive;
        }

        public List<EntryMatchDetailLiveEvent> getIncidents() {
            return incidents;
        }
    }
}
