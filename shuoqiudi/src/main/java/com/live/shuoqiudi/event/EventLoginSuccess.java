/*
 * Event carrying a login flag; the sole constructor always overwrites the false initializer.
 */
package com.live.shuoqiudi.event;

public class EventLoginSuccess extends EventBase {

    boolean isLogin = false;

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Lets a receiver change the flag after construction. The field itself is also visible to code
     * in the same package.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public EventLoginSuccess(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public String toString() {
        return "EventLoginSuccess{" +
                "isLogin=" + isLogin +
                '}';
    }
}
