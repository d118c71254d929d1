// Stand-in for the NetEase NIM SDK (not served): the answer of the local chat server to one call, handed to the
// callback on the main thread.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    /** A code of 0 is a success with the result; any other code is a failure. */
    InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Never calls onException, which the SDK uses for a call that throws.
        NimLocalServer.onMain(() -> {
            if (code == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
