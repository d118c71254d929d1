/*
 * Event that keeps the caller's List reference rather than a copy, so later edits to that list
 * show through.
 */
package com.live.shuoqiudi.event;

import java.util.List;

public class EventFinishHomeMatchList extends EventBase {
    public List<String> finishData;

    public EventFinishHomeMatchList(List<String> finishData){
        this.finishData = finishData;
    }
}
