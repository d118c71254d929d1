package com.live.shuoqiudi.event;

/**
 * 通过WebSocket推送的广播数据
 **/

public class EventBaseWs {

    /*消息类型*/
    public Integer msgtype;
}
