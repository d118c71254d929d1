// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: a receiver device as the
// browse or a QR code finds it.
package com.hpplay.sdk.source.browse.api;

import com.hpplay.sdk.source.LocalReceiver;

public final class LelinkServiceInfo {
    public final LocalReceiver receiver;

    public LelinkServiceInfo(LocalReceiver receiver) {
        this.receiver = receiver;
    }

    public String getName() {
        return receiver.name;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{" + receiver.name + "}";
    }
}
