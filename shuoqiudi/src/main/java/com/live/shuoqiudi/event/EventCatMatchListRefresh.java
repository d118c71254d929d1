/*
 * Event with no fields, so only its class carries meaning to a receiver.
 */
package com.live.shuoqiudi.event;

public class EventCatMatchListRefresh extends EventBase {
}
