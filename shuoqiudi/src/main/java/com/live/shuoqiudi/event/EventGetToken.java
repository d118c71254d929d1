/*
 * Event carrying one token string in a public field, stored as passed.
 */
package com.live.shuoqiudi.event;

public class EventGetToken extends EventBase {

    public String token;
    public EventGetToken(String token){
        this.token = token;
    }

}
