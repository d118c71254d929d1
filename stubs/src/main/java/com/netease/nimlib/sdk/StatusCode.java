// Stand-in for the NetEase NIM SDK (not served): the login and chat-room states that the local chat server reports.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN("not logged in"),
    LOGINED("logged in"),
    PWD_ERROR("wrong account or token");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** A state that logging in again with the same account and token cannot leave. */
    public boolean wontAutoLogin() {
        // The SDK also answers true for KICKOUT and FORBIDDEN, absent here.
        return this == PWD_ERROR;
    }
}
