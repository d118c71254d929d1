/*
 * Event carrying one flag; the constructor argument always replaces the false initializer.
 */
package com.live.shuoqiudi.event;

public class EventFreshHomeSwitch {
    public boolean isShow = false;

    public EventFreshHomeSwitch(boolean isShow){
        this.isShow = isShow;
    }
}
