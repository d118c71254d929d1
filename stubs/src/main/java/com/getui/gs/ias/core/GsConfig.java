// Stand-in for Getui GS (the install-channel statistics SDK), which no registry serves: only the
// members the apps call; it keeps the channel and reports nothing.
package com.getui.gs.ias.core;

public final class GsConfig {
    static String installChannel;

    private GsConfig() {}

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}
