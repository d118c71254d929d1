/*
 * Public-field commentary line; position picks the side, and viewType, which toString leaves out,
 * is the only field the client writes.
 */
package com.live.shuoqiudi.entity;

/**
 * One line of text commentary. viewType is set on the client by the adapter.
 */
public class EntryMatchDetailLiveTextLive extends BaseVo {

    public int index;
    public int type;
    public int position;    // 0中立 1主队 2客队
    public String time;
    public String score;
    public String data;

    /**
     * Not from the server; stays 0 until the adapter assigns it.
     */
    public int viewType;

    @Override
    public String toString() {
        return "EntryMatchDetailLiveTextLive{" +
                "index=" + index +
                ", type=" + type +
                ", position=" + position +
                ", time='" + time + '\'' +
                ", score='" + score + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
