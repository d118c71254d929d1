/*
 * Content lambda for each lazy list item. It reads the string at index from the captured list and
 * emits a box whose modifier carries a new RankClickAction for that index. Index 0 shows the
 * hot-label icon. Every other index shows its string, coloured primary when selectedIndex equals
 * the index and secondary otherwise. A spacer follows each box. Change bits for the item scope and
 * the index decide whether the composer may skip the whole item.
 */
package app.home2;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;

import alignment.Alignments;

import core.Unit;

import foundation.BoxLayout;

import functions.Function4;

import graphics.Colors;

import image.IconKt;

import internal.Intrinsics;
import internal.Lambda;

import java.util.List;

import kotlinx.coroutines.c0_2;

import lambda.LayoutMeasure;

import layout.ColorFilters;
import layout.LayoutModifiers;
import layout.MeasurePolicy;

import lazy.LazyItemScope;
import lazy.LazyListState;

import material.TextKt;

import node.ComposeNode;
import node.LayoutNode.ComposeNodeConstructor;

import painter.Painter;

import res.PainterResources;

import runtime.Applier;
import runtime.ComposeNodeFactory;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.CompositionLocal.CompositionLocals;
import runtime.CompositionScope;
import runtime.MutableState;

import text.FontWeight;

import theme.Palette;

import ui.Spacings;

import util.ComposeUtils;

public final class RankListItemContent extends Lambda implements Function4 {
    public final List $sourceList;
    public final c0_2 $scope;
    public final LazyListState $currentSourceList;
    public final MutableState $selectedIndex;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        int dirty;
        // Bits 0xe belong to the item scope. When the caller left them unset, the composer is
        // asked directly: 4 means changed, 2 means unchanged.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x70 belong to the index and are filled the same way: 32 means changed, 16 means
        // unchanged.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // Skipping needs the masked bits to equal 146 (0x92) and the composer to be in skipping
        // mode. Worked example: 2 + 16 + 128 = 146 skips. If the index changed, 2 + 32 + 128 = 162
        // fails the test, so the item recomposes.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocals compositionLocals = CompositionLocal.locals;
            // Each element is cast to String, so every index the list shows must hold a string. A
            // position past the end throws from List.get.
            Object item = $sourceList.get(index);
            // Only the scope and index bits are kept. A shifted slice of them is later merged into
            // the flags passed to Text.
            int itemChanged = dirty & 0x70 | dirty & 0xe;
            String label = (String) item;
            androidx.compose.ui.e.a_2 base = androidx.compose.ui.e.a_2.c;
            // A fresh RankClickAction is created on every composition with the shared coroutine
            // scope, list state and this index. Index 0 also gets one, even though it shows an
            // icon instead of its label.
            androidx.compose.ui.e clickableModifier = j2_2.C(base, new RankClickAction($scope, $currentSourceList, index));
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.Companion.TopStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            CompositionScope boxScope = composer.currentCompositionScope();
            ComposeNode.Companion.getClass();
            ComposeNodeConstructor constructor = ComposeNode.Companion.Constructor;
            LayoutMeasure boxContent = LayoutModifiers.materialize(clickableModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                p_2.S();
                throw null;
            }
            composer.validateNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, boxPolicy, ComposeNode.Companion.SetNode);
            ComposeUtils.set(composer, boxScope, ComposeNode.Companion.SetDensity);
            boxContent.invoke(new ComposeNodeFactory<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The string for index 0 is still read above, but it is never displayed.
            if (index == 0) {
                // The first entry is shown as the "hot" label icon
                composer.startReplaceableGroup(-1986954333);
                Painter hotLabel = PainterResources.painterResource(com.live.qiusuba.R.drawable.hot_label, composer);
                ColorFilters.Companion.TintScale tint = ColorFilters.Companion.Tint;
                IconKt.Icon(hotLabel, null,
                        androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.d_2.e(base, 16), 0.0F,
                        -1, 1), null, tint, 0.0F, null, composer, 25016, 104);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1986953906);
                // Reading selectedIndex here ties this item to that state, so changing the
                // selection recomposes it with the new colour.
                TextKt.Text(label, null, ((Number) $selectedIndex.getValue()).intValue() == index ? Colors.Primary
                        : Palette.Secondary, Spacings.sp(14), null, new FontWeight(700), null, 0L, null, null, 0L, 0,
                        false, 0, null, null, composer, itemChanged >> 6 & 0xe | 0x30c00, 0, 65490);
                composer.endReplaceableGroup();
            }
            // These end calls close the content group, the box node and the two layout groups, in
            // the reverse of the order they were opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The spacer is emitted after the box node is closed, so it sits between entries
            // rather than inside the clickable box.
            Spacings.Spacer(androidx.compose.foundation.layout.d_2.i(base, 14), composer, 6);
        }
        return Unit.INSTANCE;
    }

    public RankListItemContent(List list, c0_2 scope, LazyListState listState, MutableState selectedIndex) {
        super(4);
        $sourceList = list;
        $scope = scope;
        $currentSourceList = listState;
        $selectedIndex = selectedIndex;
    }
}
