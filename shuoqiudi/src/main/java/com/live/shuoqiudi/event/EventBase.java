/*
 * Empty common supertype that many event payload classes extend; it adds no state.
 */
package com.live.shuoqiudi.event;

public class EventBase {
}
