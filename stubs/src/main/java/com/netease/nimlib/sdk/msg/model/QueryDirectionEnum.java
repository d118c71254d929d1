// Stand-in for the NetEase NIM SDK (not served): which way a history pull goes from its anchor time.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Messages up to the anchor time, newest first. */
    QUERY_OLD,
    /** Messages from the anchor time on, oldest first. */
    QUERY_NEW
}
