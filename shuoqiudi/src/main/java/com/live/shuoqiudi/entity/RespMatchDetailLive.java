/*
 * Holds a live match feed: incidents, stats, text live entries and score, plus an id and a token.
 */
package com.live.shuoqiudi.entity;

import java.util.List;
import java.util.Map;

public class RespMatchDetailLive extends BaseVo {

    public long id;
    public List<EntryMatchDetailLiveEvent> incidents;
    public List<EntryMatchDetailLiveStats> stats;
    /**
     * Separate from the stats list; nothing here builds one from the other.
     */
    public Map<Integer, EntryMatchDetailLiveStats> statMap;
    public List<EntryMatchDetailLiveTextLive> tlive;
    /**
     * A list of lists, unlike the flat tlive list.
     */
    public List<List<EntryMatchDetailLiveTextLive>> textLiveEventList;
    public List<Object> score;
    public String token;
}
