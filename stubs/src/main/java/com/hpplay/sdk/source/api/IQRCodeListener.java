// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: the device a scanned code
// names (null when it names none).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IQRCodeListener {
    void onResult(LelinkServiceInfo device);
}
