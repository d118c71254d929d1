/*
 * Event wrapping one message string, kept as passed, including null.
 */
package com.live.shuoqiudi.event;

public class EventChatMessage extends EventBase {

    public String message;
    public EventChatMessage(String message){
        this.message = message;
    }

}
