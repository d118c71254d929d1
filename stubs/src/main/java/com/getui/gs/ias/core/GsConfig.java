// Stand-in for Getui GS (the install-channel statistics SDK), which no registry serves: only the
// members the apps call; it reports nothing.
package com.getui.gs.ias.core;

public final class GsConfig {
    private GsConfig() {}

    /**
     * The channel is dropped here; the real SDK records it for its install statistics.
     */
    public static void setInstallChannel(String channel) {
    }
}
