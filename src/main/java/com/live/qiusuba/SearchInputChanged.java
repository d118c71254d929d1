package com.live.qiusuba;

import f0.MutableState;
import j7.Function1;
import k7.Intrinsics;
import k7.Lambda;
import w1.TextFieldValue;
import y6.Unit;

// 搜索输入变化处理 🔍
public final class SearchInputChanged extends Lambda implements Function1 {
    public final MutableState<TextFieldValue> textState;
    public final MutableState<Boolean> hintVisible;

    public SearchInputChanged(MutableState<TextFieldValue> textState, MutableState<Boolean> hintVisible) {
        super(1);
        this.textState = textState;
        this.hintVisible = hintVisible;
    }

    /**
     * Every edit is stored, but the hint flag changes only when the text becomes empty.
     */
    @Override
    public final Object l(Object obj) {
        TextFieldValue v = (TextFieldValue) obj;
        Intrinsics.f(v, "v");
        this.textState.setValue(v);
        // Non-empty text leaves hintVisible as it was; it is never set to true here.
        if (v.a_5.b.length() == 0) {
            this.hintVisible.setValue(Boolean.FALSE);
        }
        return Unit.a;
    }
}
