// Stand-in for Getui GS (the install-channel statistics SDK), which no registry serves: only the
// members the apps call; init reports nothing.
package com.getui.gs.sdk;

import android.content.Context;

public final class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    private GsManager() {}

    public static GsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, so nothing starts, unlike the real SDK's init.
     */
    public void init(Context context) {
    }
}
