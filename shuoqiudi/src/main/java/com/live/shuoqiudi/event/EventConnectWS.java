/*
 * Event with no fields, so a receiver can act only on its class.
 */
package com.live.shuoqiudi.event;

public class EventConnectWS extends EventBase {
}
