// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: what a player event is about.
package com.hpplay.sdk.source.bean;

public final class CastBean {
    public final String deviceName;
    public final String url;

    public CastBean(String deviceName, String url) {
        this.deviceName = deviceName;
        this.url = url;
    }

    @Override
    public String toString() {
        return "CastBean{" + deviceName + ", " + url + "}";
    }
}
