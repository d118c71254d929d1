// Stand-in for the Pgyer SDK (crash and update reports to pgyer.com), which no registry serves:
// only the members the apps call; starting it sends nothing.
package com.pgyer.pgyersdk;

import android.app.Application;

public final class PgyerSDKManager {
    private PgyerSDKManager() {}

    public static final class Init {
        public Init setContext(Application context) {
            return this;
        }

        public void start() {
        }
    }
}
