/*
 * Disposal hook for a Compose DisposableEffect: each time dispose runs, it logs and then calls
 * unBindSdk on the LelinkSourceSDK singleton.
 */
package app.ui2;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.live.qiusuba.ScreenCastActivity;

import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenCastUnbinder implements DisposableEffectResult {

    public final ScreenCastActivity activity;

    @Override
    public final void dispose() {
        Log.d("ACCCCCCC", "LelinkSourceSDK unBindSdk");
        LelinkSourceSDK.getInstance().unBindSdk();
    }

    public ScreenCastUnbinder(ScreenCastActivity activity) {
        this.activity = activity;
    }

}
