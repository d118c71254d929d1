/*
 * Holds the suspended state of SplashActivity.requestInitData: the activity, the last result and a
 * label.
 */
package app.ui2;

import com.live.qiusuba.SplashActivity;

@e7.e(c = "com.live.qiusuba.SplashActivity", f = "SplashActivity.kt", l = 125, m = "requestInitData")
public final class RequestInitDataContinuation extends e7.c_2 {

    public final SplashActivity activity;

    public Object result;

    public int label;

    public SplashActivity splashActivity;

    public RequestInitDataContinuation(SplashActivity activity, c7.d_2<? super RequestInitDataContinuation> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label before handing this object back to
        // requestInitData with a null second argument, then returns whatever that call returns.
        this.label |= Integer.MIN_VALUE;
        return SplashActivity.requestInitData(this.activity, null, this);
    }

}
