/*
 * Builds the search page state on each call of G0. It sets up boolean, int, text and list states,
 * seeds one list from the history, and starts SearchSuggestionLoader with the keywords and an
 * empty list. All of these are passed to SearchScreen, which becomes the content given to
 * d0.b0_2.a. Each state is created only when the composer hands back the empty marker, and
 * otherwise the stored object is reused. readBoolean and readInt unbox values held in those
 * states.
 */
package com.live.qiusuba;

import f0.Composer;
import f0.MutableState;
import j7.Function2;
import k7.Lambda;
import o0.SnapshotStateList;
import q.d2_2;
import w1.TextFieldValue;
import y6.Unit;

import java.util.List;

// 搜索页面状态管理 📊
public final class SearchStates extends Lambda implements Function2 {
    public final List<String> history;
    public final String[] keywords;
    public final SearchActivity activity;

    public SearchStates(List<String> history, String[] strArr, SearchActivity searchActivity) {
        super(2);
        this.history = history;
        this.keywords = strArr;
        this.activity = searchActivity;
    }

    @Override
    public final Object G0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked second argument equals 2 and composer.r() is true, the method calls
        // composer.x() and returns before any state is created or read, so nothing below runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.x();
            return Unit.a;
        }
        f0.e0_2.b compositionLocals = f0.e0_2.a_5;
        d2_2 scrollState = androidx.activity.p_2.c0(composer);
        composer.f(-492369756);
        Object remembered = composer.g();
        Composer.a_2.a emptyMarker = Composer.a_2.a;
        // The same pattern repeats for every state below: a new object is made and passed to B
        // only when g() returns emptyMarker; otherwise the object g() returned is reused, so
        // values persist across repeated calls of G0.
        if (remembered == emptyMarker) {
            remembered = d1.c_2.L(Boolean.FALSE);
            composer.B(remembered);
        }
        composer.E();
        MutableState mutableState = (MutableState) remembered;
        composer.f(-492369756);
        Object remembered2 = composer.g();
        if (remembered2 == emptyMarker) {
            remembered2 = d1.c_2.L(Boolean.FALSE);
            composer.B(remembered2);
        }
        composer.E();
        MutableState mutableState2 = (MutableState) remembered2;
        composer.f(-492369756);
        Object remembered3 = composer.g();
        if (remembered3 == emptyMarker) {
            remembered3 = new SnapshotStateList();
            composer.B(remembered3);
        }
        composer.E();
        SnapshotStateList snapshotStateList = (SnapshotStateList) remembered3;
        composer.f(-492369756);
        Object remembered4 = composer.g();
        if (remembered4 == emptyMarker) {
            remembered4 = d1.c_2.L(1);
            composer.B(remembered4);
        }
        composer.E();
        MutableState mutableState3 = (MutableState) remembered4;
        composer.f(-492369756);
        Object remembered5 = composer.g();
        if (remembered5 == emptyMarker) {
            remembered5 = d1.c_2.L(Boolean.FALSE);
            composer.B(remembered5);
        }
        composer.E();
        MutableState mutableState4 = (MutableState) remembered5;
        composer.f(-492369756);
        Object remembered6 = composer.g();
        if (remembered6 == emptyMarker) {
            SnapshotStateList snapshotStateList2 = new SnapshotStateList();
            // The history is copied into the list only when the list is first created; later
            // changes to history do not reach snapshotStateList3 once it exists.
            snapshotStateList2.addAll(this.history);
            remembered6 = snapshotStateList2;
            composer.B(snapshotStateList2);
        }
        composer.E();
        SnapshotStateList snapshotStateList3 = (SnapshotStateList) remembered6;
        composer.f(-492369756);
        Object remembered7 = composer.g();
        if (remembered7 == emptyMarker) {
            remembered7 = new SnapshotStateList();
            composer.B(remembered7);
        }
        composer.E();
        SnapshotStateList snapshotStateList4 = (SnapshotStateList) remembered7;
        // The loader receives snapshotStateList4, the same list object later handed to
        // SearchScreen, so both work on one list.
        f0.x0_2.c(Unit.a, new SearchSuggestionLoader(this.keywords, snapshotStateList4, this.activity, null), composer);
        composer.f(773894976);
        composer.f(-492369756);
        Object remembered8 = composer.g();
        if (remembered8 == emptyMarker) {
            remembered8 = new f0.n0_2(f0.x0_2.f(composer));
            composer.B(remembered8);
        }
        composer.E();
        // The holder wrapping the scope is built only on first creation, so later calls pass
        // SearchScreen the same scope taken from its b field.
        kotlinx.coroutines.c0_2 scope = ((f0.n0_2) remembered8).b;
        composer.E();
        composer.f(-492369756);
        Object remembered9 = composer.g();
        if (remembered9 == emptyMarker) {
            // The text state starts as an empty string with both selection ends at 0; remembered10
            // is a separate state that starts as an empty string.
            remembered9 = d1.c_2.L(new TextFieldValue("", androidx.activity.p_2.h(0, 0), 4));
            composer.B(remembered9);
        }
        composer.E();
        MutableState mutableState5 = (MutableState) remembered9;
        composer.f(-492369756);
        Object remembered10 = composer.g();
        if (remembered10 == emptyMarker) {
            remembered10 = d1.c_2.L("");
            composer.B(remembered10);
        }
        composer.E();
        // SearchScreen takes its twelve states by position, so reordering arguments changes which
        // state each part of the screen uses; for example, mutableState2 and mutableState4 both
        // start false and are easy to swap unnoticed.
        d0.b0_2.a(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.e.a_2.c), null, v0.t_2.d, 0L, 0.0f, 0.0f, m0.b_2.b(composer, -1359500998, new SearchScreen(mutableState5, mutableState, scope, (MutableState) remembered10, mutableState3, mutableState4, snapshotStateList, this.activity, mutableState2, snapshotStateList3, scrollState, snapshotStateList4)), composer, 12583302, 122);
        return Unit.a;
    }

    /**
     * A null value throws NullPointerException on unboxing, and a non-Boolean value throws
     * ClassCastException.
     */
    public static final boolean readBoolean(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Any Number is accepted and narrowed by intValue, so a Long or Double held in the state is
     * truncated rather than rejected.
     */
    public static final int readInt(MutableState mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }
}
