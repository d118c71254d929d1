// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: what to play, and where (the media
// type is not kept: the receiver plays what the URL serves).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public final class LelinkPlayerInfo {
    String url;
    LelinkServiceInfo device;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
    }

    public void setLelinkServiceInfo(LelinkServiceInfo device) {
        this.device = device;
    }
}
