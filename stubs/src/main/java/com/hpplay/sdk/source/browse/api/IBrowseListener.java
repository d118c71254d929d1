// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: the devices a browse finds;
// done once the search is over.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(List<LelinkServiceInfo> devices, boolean done);
}
