/*
 * Event pairing a type code, as described on the type field, with an int id.
 */
package com.live.shuoqiudi.event;

public class EventChangeVideo extends EventBase {
    //1主播；2：视频类别；
    public int type;
    public int id;
    public EventChangeVideo(int type, int id){
        this.type = type;
        this.id = id;
    }
}
