// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: the members the video app
// calls, casting to the receivers on this machine (LocalReceiver); its callbacks come on the main thread.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.LocalReceiver;
import com.hpplay.sdk.source.browse.api.IBrowseListener;

public final class LelinkSourceSDK {
    /** How long a browse searches before it reports that it is done. */
    public static final long BROWSE_MS = 3000;
    private static final LelinkSourceSDK instance = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private INewPlayerListener playerListener;
    private IBrowseListener browseListener;
    private LocalReceiver current;

    public static LelinkSourceSDK getInstance() {
        return instance;
    }

    /** No account or licence to check here: binding only readies the SDK. */
    public void bindSdk(Context context) {
    }

    /** Ends the browse and drops the player listener; a running cast goes on. */
    public void unBindSdk() {
        stopBrowse();
        playerListener = null;
    }

    public void startBrowse(IBrowseListener listener) {
        browseListener = listener;
        main.post(() -> {
            if (browseListener == listener) listener.onBrowse(LocalReceiver.devices(), false);
        });
        main.postDelayed(() -> {
            if (browseListener == listener) listener.onBrowse(LocalReceiver.devices(), true);
        }, BROWSE_MS);
    }

    public void stopBrowse() {
        browseListener = null;
    }

    public void addQRCodeToLelinkServiceInfo(String code, IQRCodeListener listener) {
        main.post(() -> listener.onResult(LocalReceiver.byCode(code)));
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        current = info.device.receiver;
        current.play(info.url, playerListener);
    }

    public void stopPlay() {
        if (current != null) current.stop(playerListener);
        current = null;
    }
}
