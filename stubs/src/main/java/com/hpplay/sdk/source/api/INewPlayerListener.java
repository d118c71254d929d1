// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which no registry serves: what the receiver reports.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onCompletion(CastBean bean, int type);

    void onError(CastBean bean, int what, int extra);

    void onInfo(CastBean bean, int what, int extra);

    void onInfo(CastBean bean, int what, String data);

    void onLoading(CastBean bean);

    void onPause(CastBean bean);

    void onPositionUpdate(CastBean bean, long duration, long position);

    void onSeekComplete(CastBean bean, int position);

    void onStart(CastBean bean);

    void onStop(CastBean bean);

    void onVolumeChanged(CastBean bean, float volume);
}
