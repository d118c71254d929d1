package app.ui2;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.live.qiusuba.ScreenCastActivity;

import f0.u0_2;

public final class ScreenCastUnbinder implements u0_2 {

    public final ScreenCastActivity activity;

    /**
     * Unbinds through the shared SDK instance regardless of which activity is held, and activity
     * is not read here.
     */
    @Override
    public final void a() {
        Log.d("ACCCCCCC", "LelinkSourceSDK unBindSdk");
        LelinkSourceSDK.getInstance().unBindSdk();
    }

    public ScreenCastUnbinder(ScreenCastActivity activity) {
        this.activity = activity;
    }

}
