/*
 * Event carrying a room id as a String, stored as passed without checks.
 */
package com.live.shuoqiudi.event;

public class EventChangeChatRoom extends EventBase {

     public String roomid;
     public EventChangeChatRoom(String roomid){
         this.roomid = roomid;
     }
}
