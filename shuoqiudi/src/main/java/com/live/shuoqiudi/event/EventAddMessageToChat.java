/*
 * Event payload holding one chat message string in a public, mutable field.
 */
package com.live.shuoqiudi.event;

public class EventAddMessageToChat extends EventBase {
    public String message;

    public EventAddMessageToChat(String message) {
        this.message = message;
    }
}
