// Stand-in for the NetEase NIM SDK (not served): a listener of the events that the local chat server posts.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
