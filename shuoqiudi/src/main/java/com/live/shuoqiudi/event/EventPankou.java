/*
 * Declares an empty class, so an instance carries nothing beyond its type.
 */
package com.live.shuoqiudi.event;

public class EventPankou
{
}
