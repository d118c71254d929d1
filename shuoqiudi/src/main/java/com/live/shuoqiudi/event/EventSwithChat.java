/*
 * Event carrying a show flag; the constructor argument always replaces the true initializer.
 */
package com.live.shuoqiudi.event;

public class EventSwithChat {
    public boolean isShow = true;

    public EventSwithChat(boolean isShow){
        this.isShow = isShow;
    }
}
