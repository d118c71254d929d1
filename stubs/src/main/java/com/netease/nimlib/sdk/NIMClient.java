// Stand-in for the NetEase NIM SDK (not served): hands out the SDK's services, each of which talks to the chat server
// kept in this process (NimLocalServer).
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        try {
            return service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no NIM service " + service.getName(), e);
        }
    }
}
