/*
 * Hides something by setting the shared visible state to false when invoked; it never sets it to
 * true, so showing it again depends on other holders of that state.
 */
package com.live.qiusuba;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 标志重置操作 🔄
public final class FlagResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState<Boolean> visible;

    public FlagResetAction(MutableState<Boolean> visible) {
        super(0);
        this.visible = visible;
    }

    @Override
    public final Unit invoke() {
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
