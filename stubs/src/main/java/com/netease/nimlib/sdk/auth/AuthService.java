// Stand-in for the NetEase NIM SDK (not served): logs in to the local chat server (NimLocalServer), which accepts any
// non-empty account and token and fails the callback with code 302 otherwise.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimLocalServer;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return NimLocalServer.login(info);
    }
}
