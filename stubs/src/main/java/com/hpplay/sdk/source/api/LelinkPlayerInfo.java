// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: what to play, and where.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public final class LelinkPlayerInfo {
    String url;
    int type;
    LelinkServiceInfo device;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo device) {
        this.device = device;
    }
}
