// Stand-in for the NetEase NIM SDK (not served): (un)registers an observer of this client's login state on the local
// chat server (LOGINED after a login, PWD_ERROR after a refused one).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimLocalServer.observeLoginStatus(observer, register);
    }
}
