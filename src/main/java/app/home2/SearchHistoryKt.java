/*
 * Composes a search-history list with a toggle below it. A remembered boolean state starts false.
 * While it is false, only the entries returned by j2_2.B(2, list) are composed; while it is true,
 * every entry of list is composed. Each entry is emitted by SearchHistoryItem with the same two
 * callbacks. The box under the list carries a remembered ToggleAction that flips the state and
 * shows one of two labels. Flipping the state recomposes both the list branch and the label, and
 * the state survives recomposition because it lives in the remembered slot at this call site.
 */
package app.home2;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;

import alignment.Alignment;
import alignment.Alignments;

import collections.IterablesKt;

import common.ComposeEnd;

import core.Unit;

import foundation.Arrangement;
import foundation.BoxLayout;
import foundation.Column;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import internal.Intrinsics;
import internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lambda.LayoutMeasure;

import layout.LayoutModifiers;
import layout.MeasurePolicy;

import material.TextKt;

import node.ComposeNode;
import node.ComposeNode.Companion.SetDensityFn;
import node.ComposeNode.Companion.SetNodeFn;
import node.LayoutNode.ComposeNodeConstructor;

import runtime.Applier;
import runtime.Composer;
import runtime.Composer.Companion.EmptyMarker;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocal.CompositionLocals;
import runtime.CompositionScope;
import runtime.MutableState;
import runtime.RecomposeScope;

import text.FontWeight;

import theme.Palette;

import ui.Spacings;

import util.ComposeUtils;

// Top-level Kotlin file — functions compiled as static methods
public final class SearchHistoryKt {
    /**
     * All three arguments are null-checked before composition starts. The callbacks are not
     * invoked here; they are handed unchanged to every SearchHistoryItem.
     */
    public static final void SearchHistory(List<String> list, Function1<? super String, Unit> onItemClick,
            Function1<? super String, Unit> onDeleteClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        ComposerImpl restartComposer = composer.startRestartGroup(-552836014);
        CompositionLocals compositionLocals = CompositionLocal.locals;
        // Remember pattern: on first composition the slot holds Composer.Companion.Empty, so a
        // false state is created and stored. Later compositions get the same object back, so the
        // expanded flag persists.
        restartComposer.startReplaceableGroup(-492369756);
        Object remembered = restartComposer.rememberedValue();
        EmptyMarker empty = Composer.Companion.Empty;
        if (remembered == empty) {
            remembered = Spacings.mutableStateOf(Boolean.FALSE);
            restartComposer.updateRememberedValue(remembered);
        }
        restartComposer.end(false);
        MutableState mutableState = (MutableState) remembered;
        // The outer column stacks three things from top to bottom: the scrolling entry list, a
        // spacer and the toggle box.
        restartComposer.startReplaceableGroup(-483455358);
        androidx.compose.ui.e.a_2 base = androidx.compose.ui.e.a_2.c;
        Arrangement.Vertical top = Arrangement.Top;
        Alignment.Horizontal start = Alignments.Companion.Start;
        MeasurePolicy columnPolicy = Column.measurePolicy(top, start, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope columnScope = restartComposer.compositionScope();
        ComposeNode.Companion.getClass();
        ComposeNodeConstructor constructor = ComposeNode.Companion.Constructor;
        LayoutMeasure columnContent = LayoutModifiers.materialize(base);
        Applier applier = restartComposer.applier;
        if (!(applier instanceof Applier)) {
            p_2.S();
            throw null;
        }
        restartComposer.validateNode();
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        SetNodeFn setNode = ComposeNode.Companion.SetNode;
        ComposeUtils.set(restartComposer, columnPolicy, setNode);
        SetDensityFn setDensity = ComposeNode.Companion.SetDensity;
        com.hpplay.component.protocol.a_2.c(0, columnContent, h0_2.c(restartComposer, columnScope, setDensity, restartComposer),
                restartComposer, 2058660585);
        androidx.compose.ui.e scrollModifier = p_2.n0(androidx.compose.foundation.layout.d_2.f(0, 180),
                p_2.c0(restartComposer));
        float spacing = 10;
        // spacedBy(10) places entries 10 apart inside the list column. The same spacing value is
        // reused for the spacer after the list.
        Arrangement.HorizontalOrVertical spaced = Arrangement.spacedBy(spacing);
        restartComposer.startReplaceableGroup(-483455358);
        MeasurePolicy listPolicy = Column.measurePolicy(spaced, start, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope listScope = restartComposer.compositionScope();
        LayoutMeasure listContent = LayoutModifiers.materialize(scrollModifier);
        if (!(applier instanceof Applier)) {
            p_2.S();
            throw null;
        }
        restartComposer.validateNode();
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        listContent.invoke(i0_2.i(restartComposer, listPolicy, setNode, restartComposer, listScope, setDensity,
                restartComposer), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // Each branch uses its own group key. Switching between collapsed and expanded therefore
        // replaces the group content instead of matching item slots by position.
        if (!(Boolean) mutableState.getValue()) {
            // Collapsed: only the first two entries are shown
            restartComposer.startReplaceableGroup(-853702150);
            Iterable shown = j2_2.B(2, list);
            ArrayList results = new ArrayList<>(IterablesKt.collectionSizeOrDefault(shown));
            // Only the 0x70 and 0x380 bits of changed are forwarded; these belong to the two
            // callbacks. The list's own bits (0xe) are dropped because each entry is a different
            // value from the list parameter.
            for (String entry : (Iterable<String>) shown) {
                SearchHistoryItemKt.SearchHistoryItem(entry, onItemClick, onDeleteClick, restartComposer,
                        changed & 0x70 | changed & 0x380);
                results.add(Unit.INSTANCE);
            }
        } else {
            restartComposer.startReplaceableGroup(-853702008);
            // This branch walks the whole list in order. An empty list emits no items, but the
            // toggle box below is still composed.
            ArrayList results = new ArrayList<>(IterablesKt.collectionSizeOrDefault(list));
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                SearchHistoryItemKt.SearchHistoryItem(iterator.next(), onItemClick, onDeleteClick, restartComposer,
                        changed & 0x70 | changed & 0x380);
                results.add(Unit.INSTANCE);
            }
        }
        // Together with the next end call, this closes the branch group and what the list column
        // opened, so the spacer that follows lands in the outer column.
        ComposeEnd.endGroups(restartComposer, false, false, true, false);
        restartComposer.end(false);
        Spacings.Spacer(androidx.compose.foundation.layout.d_2.e(base, spacing), restartComposer, 6);
        androidx.compose.ui.e fillModifier = androidx.compose.foundation.layout.d_2.d(base);
        // The toggle lambda is remembered under a key of mutableState and rebuilt only on first
        // composition or when the state object changes. Because the state itself is remembered,
        // the same lambda is normally reused.
        restartComposer.startReplaceableGroup(1157296644);
        boolean stateChanged = restartComposer.changed(mutableState);
        Object toggle = restartComposer.rememberedValue();
        if (stateChanged || toggle == empty) {
            final class ToggleAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Worked example: false becomes true, so the next recomposition takes the
                    // full-list branch and shows the first label string; a second invocation
                    // returns to false.
                    MutableState<Boolean> state = mutableState;
                    state.setValue(!state.getValue().booleanValue());
                    return Unit.INSTANCE;
                }

                public ToggleAction() {
                    super(0);
                }
            }
            toggle = new ToggleAction();
            restartComposer.updateRememberedValue(toggle);
        }
        restartComposer.end(false);
        androidx.compose.ui.e clickableModifier = j2_2.C(fillModifier, (Function0) toggle);
        Alignment center = Alignments.Companion.Center;
        restartComposer.startReplaceableGroup(733328855);
        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope boxScope = restartComposer.compositionScope();
        ComposeNode.Companion.getClass();
        ComposeNodeConstructor boxConstructor = ComposeNode.Companion.Constructor;
        LayoutMeasure boxContent = LayoutModifiers.materialize(clickableModifier);
        if (!(applier instanceof Applier)) {
            p_2.S();
            throw null;
        }
        restartComposer.validateNode();
        if (restartComposer.inserting) {
            restartComposer.createNode(boxConstructor);
        } else {
            restartComposer.useNode();
        }
        ComposeUtils.set(restartComposer, boxPolicy, ComposeNode.Companion.SetNode);
        boxContent.invoke(h0_2.c(restartComposer, boxScope, ComposeNode.Companion.SetDensity, restartComposer),
                restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // The label follows the same state read by the list: the first string when expanded, the
        // second when collapsed.
        String label = ((Boolean) mutableState.getValue()).booleanValue() ? "\u6536\u8d77"
                : "\u5168\u90e8\u641c\u7d22\u8bb0\u5f55";
        long fontSize = Spacings.sp(14);
        TextKt.Text(label, null, Palette.Primary, fontSize, null, new FontWeight(400), null, 0L, null, null, 0L, 2, false,
                1, null, null, restartComposer, 200064, 3120, 55250);
        // These two calls close the toggle box and then the outer column, matching the order in
        // which they were opened.
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        CompositionLocals compositionLocals2 = CompositionLocal.locals;
        // The restart lambda reruns SearchHistory with the same list and callbacks. The remembered
        // state is found again at the same group, so the expanded flag is kept.
        RecomposeScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    // The incoming changed argument is discarded; the captured changed or-ed with
                    // 1 is passed through p_2.m0 instead.
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = p_2.m0(changed | 1);
                    Function1<? super String, Unit> itemClick = onItemClick;
                    Function1<? super String, Unit> deleteClick = onDeleteClick;
                    SearchHistoryKt.SearchHistory(list, itemClick, deleteClick, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            recomposeScope.block = new RestartLambda();
        }
    }
}
