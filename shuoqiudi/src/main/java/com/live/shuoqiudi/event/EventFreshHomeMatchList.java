/*
 * Same shape as EventFinishHomeMatchList: it keeps the given list reference as is.
 */
package com.live.shuoqiudi.event;

import java.util.List;

public class EventFreshHomeMatchList extends EventBase {
    public List<String> liveData;

    public EventFreshHomeMatchList(List<String> liveData){
        this.liveData = liveData;
    }
}
