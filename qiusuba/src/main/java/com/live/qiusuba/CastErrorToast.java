/*
 * Coroutine body that shows one toast on the given activity, reporting a cast failure as the error
 * code and the extra value joined by a slash in brackets. create copies the three captured values
 * into a fresh instance bound to the new continuation. invoke builds that instance and runs
 * invokeSuspend at once, and invokeSuspend never suspends.
 */
package com.live.qiusuba;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import util.Toasts;

@DebugMetadata(c = "com.live.qiusuba.ScreenCastActivity$onCreate$1$1$2$onError$1$1", f = "ScreenCastActivity.kt", l = {}, m = "invokeSuspend")
public final class CastErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int errorCode;
    public final ScreenCastActivity activity;
    public final int extra;

    public CastErrorToast(ScreenCastActivity activity, int errorCode, int extra, Continuation<? super CastErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.errorCode = errorCode;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CastErrorToast(this.activity, this.errorCode, this.extra, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CastErrorToast) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here and no toast appears.
        kotlin.ResultKt.throwOnFailure(result);
        // For errorCode 2 and extra -1, the bracketed part of the message reads [2/-1].
        Toasts.INSTANCE.show(this.activity, "投屏失败[" + this.errorCode + "/" + this.extra + "]");
        return Unit.INSTANCE;
    }
}
