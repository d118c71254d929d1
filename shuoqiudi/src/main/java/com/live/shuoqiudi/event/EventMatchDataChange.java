/*
 * Event with public fields and no explicit constructor, so a sender fills the fields after
 * construction. Scores and time stay null and the int fields stay 0 until they are set.
 */
package com.live.shuoqiudi.event;

public class EventMatchDataChange extends EventBase {

    public String homeScore;
    public String awayScore;
    public String time;
    public int status;
    public int hascount;
    @Override
    public String toString() {
        return "EventMatchDataChange{" +
                "homeScore='" + homeScore + '\'' +
                ", awayScore='" + awayScore + '\'' +
                ", time='" + time + '\'' +
                ", status=" + status +
                ", hascount=" + hascount +
                '}';
    }
}
