/*
 * Handles each edit of a search field: it stores the new TextFieldValue in textState and, when the
 * text becomes empty, sets hintVisible to false.
 */
package com.live.qiusuba;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 搜索输入变化处理 🔍
public final class SearchInputChanged extends Lambda<Unit> implements Function1<TextFieldValue, Unit> {
    public final MutableState<TextFieldValue> textState;
    public final MutableState<Boolean> hintVisible;

    public SearchInputChanged(MutableState<TextFieldValue> textState, MutableState<Boolean> hintVisible) {
        super(1);
        this.textState = textState;
        this.hintVisible = hintVisible;
    }

    @Override
    public final Unit invoke(TextFieldValue v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.textState.setValue(v);
        // Only empty text changes hintVisible, and nothing here sets it back to true; for example,
        // clearing "ab" to "" hides it, and retyping "a" leaves it false.
        if (v.getText().length() == 0) {
            this.hintVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
