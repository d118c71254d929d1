// Stand-in for the NetEase NIM SDK (not served): the result of a call to the local chat server, on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
