/*
 * Composes one entry of a ranked video list as a row: a rounded cover box on the left, then a
 * column holding a title row (rank badge plus title), a tag line and a description parsed from
 * HTML. The row modifier is built with an action that records an event and opens the video through
 * Navigator, using the Context read from a composition local. Every layout node follows the same
 * sequence: measure policy, composition scope, materialized modifier, create or reuse the node,
 * set the policy and density, emit the children, then close the groups. When the composer returns
 * a recompose scope, a restart lambda is stored so RankItem can rerun with the same data and
 * index.
 */
package app.home2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;

import com.live.qiusuba.data.VideoInfo;

import alignment.Alignment;
import alignment.Alignments;

import analytics.EventTracker;

import annotated.AnnotatedString;

import collections.CollectionsKt;

import common.ComposeEnd;
import common.Navigator;

import core.Unit;

import foundation.Arrangement;
import foundation.BoxLayout;
import foundation.Column;
import foundation.Row;

import functions.Function0;
import functions.Function2;

import image.IconKt;

import internal.Intrinsics;
import internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

import lambda.LayoutMeasure;

import layout.ColorFilters;
import layout.LayoutModifiers;
import layout.MeasurePolicy;

import material.TextKt;

import node.ComposeNode;
import node.ComposeNode.Companion.SetDensityFn;
import node.ComposeNode.Companion.SetNodeFn;
import node.LayoutNode.ComposeNodeConstructor;

import painter.Painter;

import res.PainterResources;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocal.CompositionLocals;
import runtime.CompositionScope;
import runtime.RecomposeScope;

import shape.CornerShapes;

import text.FontWeight;

import theme.Palette;

import ui.Spacings;

import util.ComposeUtils;

import app.ui.VideoCardKt;

// Top-level Kotlin file — functions compiled as static methods
public final class RankItemKt {
    /**
     * data is checked for null before anything else. index is zero-based and is shown as index +
     * 1. changed is not used for skipping here; it is only reused, or-ed with 1, when the restart
     * lambda reruns this function.
     */
    public static final void RankItem(VideoInfo data, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        ComposerImpl restartComposer = composer.startRestartGroup(818328334);
        CompositionLocals compositionLocals = CompositionLocal.locals;
        // The cover is 100 wide and 100 / 1.42 ≈ 70.4 tall, which gives roughly a 1.42:1 aspect
        // ratio. coverWidth is also passed to the row modifier and to coverImage, so changing it
        // resizes all three together.
        float coverWidth = 100;
        float coverHeight = coverWidth / 1.42F;
        // Worked example: index 0 becomes rank 1 and takes the first medal; index 3 becomes rank
        // 4, the first rank drawn as a number.
        int rank = index + 1;
        // The Context is read during composition and captured by OpenVideoAction, because
        // Navigator.openVideo needs it when the action fires later.
        Context context = (Context) restartComposer.consume(u0_2.b_4);
        androidx.compose.ui.e.a_2 base = androidx.compose.ui.e.a_2.c;
        // A local class capturing context and data. Each run of RankItem creates a new instance,
        // and invoking it records the event before navigating, so the event is logged even if
        // navigation fails.
        final class OpenVideoAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                EventTracker.track("\u63a8\u8350\u699c\u89c2\u770b\u89c6\u9891", "\u89c6\u9891", "\u70b9\u51fb");
                Navigator.openVideo(context, data);
                return Unit.INSTANCE;
            }

            public OpenVideoAction() {
                super(0);
            }
        }
        androidx.compose.ui.e rowModifier = j2_2.C(androidx.compose.foundation.layout.d_2.e(base, coverWidth),
                new OpenVideoAction());
        // Outer row: each startReplaceableGroup from here on must be matched by an end call in
        // reverse order. Dropping or reordering one leaves the composer's group stack unbalanced.
        restartComposer.startReplaceableGroup(693286680);
        Arrangement.Horizontal start = Arrangement.Start;
        Alignment.Vertical top = Alignments.Companion.Top;
        MeasurePolicy rowPolicy = Row.measurePolicy(start, top, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope rowScope = restartComposer.compositionScope();
        ComposeNode.Companion.getClass();
        ComposeNodeConstructor constructor = ComposeNode.Companion.Constructor;
        LayoutMeasure rowContent = LayoutModifiers.materialize(rowModifier);
        Applier applier = restartComposer.applier;
        if (!(applier instanceof Applier)) {
            p_2.S();
            throw null;
        }
        restartComposer.validateNode();
        // On first composition (inserting) a fresh layout node is built with the shared
        // constructor. On recomposition the node already at this position is reused. The same
        // branch repeats for every node below.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        SetNodeFn setNode = ComposeNode.Companion.SetNode;
        ComposeUtils.set(restartComposer, rowPolicy, setNode);
        SetDensityFn setDensity = ComposeNode.Companion.SetDensity;
        com.hpplay.component.protocol.a_2.c(0, rowContent, h0_2.c(restartComposer, rowScope, setDensity, restartComposer),
                restartComposer, 2058660585);
        // The cover box uses coverHeight and coverWidth together with a rounded corner shape of 5,
        // and aligns its content to the top start.
        androidx.compose.ui.e coverModifier = p_2.A(androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.i(base, coverHeight), coverWidth), CornerShapes.rounded(5));
        restartComposer.startReplaceableGroup(733328855);
        MeasurePolicy coverPolicy = BoxLayout.measurePolicy(Alignments.Companion.TopStart, false, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope coverScope = restartComposer.compositionScope();
        LayoutMeasure coverContent = LayoutModifiers.materialize(coverModifier);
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
        com.hpplay.component.protocol.a_2.c(0, coverContent, i0_2.i(restartComposer, coverPolicy, setNode, restartComposer,
                coverScope, setDensity, restartComposer), restartComposer, 2058660585);
        VideoCardKt.coverImage(data, coverWidth, null, null, restartComposer, 56, 12);
        // Closes the cover box, so the spacer and info column that follow are its siblings inside
        // the outer row.
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        // The same gap of 4 feeds both the spacer after the cover and the info column's modifier,
        // keeping the two spacings equal.
        float gap = 4;
        Spacings.Spacer(androidx.compose.foundation.layout.d_2.i(base, gap), restartComposer, 6);
        Alignment.Horizontal startAlignment = Alignments.Companion.Start;
        androidx.compose.ui.e infoModifier = androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.c_2.f(gap));
        restartComposer.startReplaceableGroup(-483455358);
        Arrangement.Vertical topArrangement = Arrangement.Top;
        MeasurePolicy infoPolicy = Column.measurePolicy(topArrangement, startAlignment, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope infoScope = restartComposer.compositionScope();
        LayoutMeasure infoContent = LayoutModifiers.materialize(infoModifier);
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
        // Unlike the row and the cover box, the info column invokes its materialized content
        // directly, and then opens its content group explicitly on the following line.
        infoContent.invoke(i0_2.i(restartComposer, infoPolicy, setNode, restartComposer, infoScope, setDensity,
                restartComposer), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // The title row is nested in the info column and places the rank badge box first, then the
        // title text, in one horizontal line.
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy titleRowPolicy = Row.measurePolicy(start, top, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope titleRowScope = restartComposer.compositionScope();
        LayoutMeasure titleRowContent = LayoutModifiers.materialize(base);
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
        com.hpplay.component.protocol.a_2.c(0, titleRowContent, i0_2.i(restartComposer, titleRowPolicy, setNode,
                restartComposer, titleRowScope, setDensity, restartComposer), restartComposer, 2058660585);
        // The badge box is built from 30 and centres its content, so medal icons and numeric ranks
        // occupy the same slot before the title.
        androidx.compose.ui.e badgeModifier = androidx.compose.foundation.layout.d_2.i(base, 30);
        Alignment center = Alignments.Companion.Center;
        restartComposer.startReplaceableGroup(733328855);
        MeasurePolicy badgePolicy = BoxLayout.measurePolicy(center, false, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope badgeScope = restartComposer.compositionScope();
        LayoutMeasure badgeContent = LayoutModifiers.materialize(badgeModifier);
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
        com.hpplay.component.protocol.a_2.c(0, badgeContent, i0_2.i(restartComposer, badgePolicy, setNode, restartComposer,
                badgeScope, setDensity, restartComposer), restartComposer, 2058660585);
        // Each branch opens its own replaceable group with a distinct key. Switching between icon
        // and text for the same item on recomposition then replaces that subtree instead of
        // reusing slots by position.
        if (rank <= 3) {
            // The top three ranks get a medal icon instead of a number
            restartComposer.startReplaceableGroup(-979965388);
            // Worked example: rank 1 picks ic_top1, rank 2 ic_top2 and rank 3 ic_top3. Because of
            // the rank <= 3 check, no other rank reaches this choice.
            Painter medal = PainterResources.painterResource(rank != 1
                    ? rank != 2 ? com.live.qiusuba.R.drawable.ic_top3 : com.live.qiusuba.R.drawable.ic_top2
                    : com.live.qiusuba.R.drawable.ic_top1, restartComposer);
            ColorFilters.Companion.TintScale tint = ColorFilters.Companion.Tint;
            IconKt.Icon(medal, null,
                    androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.i(base, 18), 16), 0.0F, -1, 1), null, tint, 0.0F, null,
                    restartComposer, 25016, 104);
            restartComposer.end(false);
        } else {
            restartComposer.startReplaceableGroup(-979964835);
            // Ranks above 3 are shown as plain decimal text; for example, index 9 shows 10.
            String rankText = String.valueOf(rank);
            long rankColor = Palette.Primary;
            long letterSpacing = Spacings.sp(0);
            long rankSize = Spacings.sp(18);
            // The number uses weight 600: heavier than the 400 used for tags and description, and
            // lighter than the 700 title.
            FontWeight rankWeight = new FontWeight(600);
            TextKt.Text(rankText, androidx.compose.foundation.layout.b_2.a(base, 2, (float) -4.5), rankColor, rankSize,
                    null, rankWeight, null, letterSpacing, null, null, 0L, 0, false, 0, null, null, restartComposer,
                    12783024, 0, 65360);
            restartComposer.end(false);
        }
        // Closes the badge box, so the title emitted next sits beside it in the title row rather
        // than inside the box.
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        String title = data.getTitle();
        long titleColor = Palette.Title;
        long titleSize = Spacings.sp(12);
        long titleLineHeight = Spacings.sp(13);
        TextKt.Text(title, null, titleColor, titleSize, null, new FontWeight(700), null, 0L, null, null, titleLineHeight,
                0, false, 0, null, null, restartComposer, 200064, 6, 64466);
        // Closes the title row; the tags column opened next stacks below it within the info
        // column.
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        androidx.compose.ui.e tagsModifier = androidx.compose.foundation.layout.c_2.h(base, 8, 0.0F, 0.0F, 0.0F, 14);
        restartComposer.startReplaceableGroup(-483455358);
        MeasurePolicy tagsPolicy = Column.measurePolicy(topArrangement, startAlignment, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        CompositionScope tagsScope = restartComposer.compositionScope();
        LayoutMeasure tagsContent = LayoutModifiers.materialize(tagsModifier);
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
        tagsContent.invoke(i0_2.i(restartComposer, tagsPolicy, setNode, restartComposer, tagsScope, setDensity,
                restartComposer), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // Falls back to the second tag list when the first one is empty
        Collection tags5 = data.getTags5();
        // Worked example: with tags5 empty and tags2 holding two tags, the line shows those two
        // names. If both lists are empty, joinToString yields an empty string and the text slot
        // stays empty.
        Collection tags = tags5.isEmpty() ? data.getTags2() : tags5;
        // The tags are copied into a new ArrayList and each one is mapped to its name by
        // TagNameMapper before being joined with the given separator.
        String tagText = CollectionsKt.joinToString(new ArrayList<>(tags), "\u00b7", null, null, TagNameMapper.INSTANCE, 30);
        Spacings.Spacer(androidx.compose.foundation.layout.d_2.e(base, 6), restartComposer, 6);
        long tagColor;
        // Tags and description share the single secondary palette value, so their colours cannot
        // drift apart.
        long descColor = tagColor = Palette.Secondary;
        long tagSize = Spacings.sp(12);
        long tagLineHeight = Spacings.sp(13);
        TextKt.Text(tagText, null, tagColor, tagSize, null, new FontWeight(400), null, 0L, null, null, tagLineHeight, 2,
                false, 1, null, null, restartComposer, 200064, 3126, 54226);
        Spacings.Spacer(androidx.compose.foundation.layout.d_2.e(base, 3), restartComposer, 6);
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        // Html.fromHtml turns the description markup into a Spanned. If that object is an
        // AnnotatedString, it is appended through the builder's append. Otherwise it is appended
        // to the builder's text as a character sequence.
        Spanned spanned = Html.fromHtml(data.getDesc());
        if ((Object) spanned instanceof AnnotatedString) {
            builder.append((AnnotatedString) (Object) spanned);
        } else {
            builder.text.append(spanned);
        }
        AnnotatedString description = builder.toAnnotatedString();
        long descLineHeight = Spacings.sp(13);
        TextKt.AnnotatedText(description, null, descColor, Spacings.sp(12), null, new FontWeight(400), null, 0L, null,
                null, descLineHeight, 2, false, 3, null, null, null, restartComposer, 200064, 3126, 119762);
        // These three calls close, in order, the tags column, the info column and the outer row.
        // This mirrors the order in which they were opened.
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        ComposeEnd.endGroups(restartComposer, false, true, false, false);
        CompositionLocals compositionLocals2 = CompositionLocal.locals;
        // A restart lambda is installed only when endRestartGroup returns a scope. It reruns
        // RankItem with the same data and index, passing the captured changed or-ed with 1 through
        // p_2.m0.
        RecomposeScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    // The incoming changed argument is read but discarded; the value captured from
                    // the original call is reused instead.
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = p_2.m0(changed | 1);
                    RankItemKt.RankItem(data, index, nextComposer, updatedChanged);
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
