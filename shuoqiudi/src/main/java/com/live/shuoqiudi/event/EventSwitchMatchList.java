/*
 * Event holding a tab index, with values as described on selectPosition. As an EventBaseWs
 * subclass it also inherits msgtype, which this constructor leaves null.
 */
package com.live.shuoqiudi.event;

public class EventSwitchMatchList extends EventBaseWs {
    /**
     * 0：今日；1：未来赛程；2：足球；3：篮球
     */
    public int selectPosition;
    public EventSwitchMatchList(int selectPosition){
        this.selectPosition = selectPosition;
    }
}
