/*
 * Event with no fields that does not extend EventBase; only its type carries meaning.
 */
package com.live.shuoqiudi.event;

public class EventFreshMatchDetail {
}
