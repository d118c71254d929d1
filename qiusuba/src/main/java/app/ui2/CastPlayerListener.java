/*
 * Receives playback callbacks from the cast SDK's INewPlayerListener and forwards only errors, to
 * a function supplied by the caller. Completion and loading are only logged, and every other
 * callback does nothing.
 */
package app.ui2;

import android.util.Log;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;

import kotlin.jvm.functions.Function3;

public final class CastPlayerListener implements INewPlayerListener {

    public final Function3<CastBean, Integer, Integer, kotlin.Unit> errorCallback;

    public CastPlayerListener(Function3<? super CastBean, ? super Integer, ? super Integer, kotlin.Unit> errorCallback) {
        // The cast to the exact Unit-returning Function3 is unchecked; it narrows the wildcard
        // type so invoke accepts a CastBean and boxed ints.
        this.errorCallback = (Function3<CastBean, Integer, Integer, kotlin.Unit>) errorCallback;
    }

    @Override
    public final void onCompletion(CastBean castBean, int type) {
        Log.d("ACCCCCCC", "onCompletion");
    }

    @Override
    public final void onError(CastBean castBean, int what, int extra) {
        // Passes the bean and both codes through unchanged, and drops the callback's return value.
        this.errorCallback.invoke(castBean, what, extra);
    }

    @Override
    public final void onInfo(CastBean castBean, int what, int extra) {
    }

    @Override
    public final void onInfo(CastBean castBean, int what, String data) {
    }

    @Override
    public final void onLoading(CastBean castBean) {
        Log.d("ACCCCCCC", "onLoading");
    }

    @Override
    public final void onPause(CastBean castBean) {
    }

    @Override
    public final void onPositionUpdate(CastBean castBean, long duration, long position) {
    }

    @Override
    public final void onSeekComplete(CastBean castBean, int position) {
    }

    @Override
    public final void onStart(CastBean castBean) {
    }

    @Override
    public final void onStop(CastBean castBean) {
    }

    @Override
    public final void onVolumeChanged(CastBean castBean, float volume) {
    }

}
