/*
 * Lays out one video's details as a column, padded by Dimens.pagePadding on both sides and 20 on
 * top. The column holds the title, a row with a clock icon and the publish date, and a
 * horizontally scrollable row of tag labels. Each of the three layouts is opened with the same
 * sequence: f calls, an applier check, then a node start through c or A. After the content, a
 * restart scope from X() receives an updater that calls VideoDetail again with the same videoInfo.
 */
package com.live.qiusuba.ui.widgets.play;

import androidx.activity.p_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;

import com.live.qiusuba.data.VideoInfo;
import com.live.qiusuba.data.VideoInfoTag;

import d0.g0_2;

import dimens.Dimens;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import java.util.ArrayList;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import q.t0_2;

import t.b_2$i;
import t.f1_2;

import theme.Palette;

public final class VideoDetailKt {
    public static final void VideoDetail(final VideoInfo videoInfo, f0.i_2 composer, final int changed) {
        k7.k_2.f(videoInfo, "videoInfo");
        f0.j_2 restartComposer = composer.p(-153027529);
        e0_2$b traceMarker = e0_2.a_5;
        androidx.compose.ui.e.a_2 emptyModifier = androidx.compose.ui.e.a_2.c;
        // The same page padding goes to both the start and end edges, with 20 on top and 0.0F at
        // the bottom.
        float horizontalPadding = Dimens.pagePadding;
        androidx.compose.ui.e columnModifier = androidx.compose.foundation.layout.c_2.h(emptyModifier,
                horizontalPadding, 20, horizontalPadding, 0.0F, 8);
        // Outer column: title, publish date row and tag row
        restartComposer.f(-483455358);
        a0_2 columnPolicy = t.h_2.a(t.b_2.c, q0.a_2.a_3.j, restartComposer);
        restartComposer.f(-1323940314);
        v1_2 columnLocals = restartComposer.P();
        k1.g_2.P.getClass();
        c0_2$a nodeFactory = k1.g_2.a_2.b_4;
        m0.a_2 columnContent = r_2.b(columnModifier);
        f0.d_2 applier = restartComposer.a;
        // applier is read once here and reused by the two later checks; if it is not an f0.d_2,
        // p_2.S() runs and throw null ends the method before any node is started.
        if (!(applier instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        restartComposer.q();
        // M picks c(nodeFactory) or A(); this same branch is repeated for the date row and the tag
        // row, which also share nodeFactory, setMeasurePolicy and setLocals.
        if (restartComposer.M) {
            restartComposer.c(nodeFactory);
        } else {
            restartComposer.A();
        }
        g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.f_4;
        b8.f_2.G(restartComposer, columnPolicy, setMeasurePolicy);
        g_2$a_2$e setLocals = k1.g_2.a_2.e_3;
        columnContent.O(h0_2.c(restartComposer, columnLocals, setLocals, restartComposer), restartComposer, 0);
        restartComposer.f(2058660585);
        String title = videoInfo.getTitle();
        long titleSize = d1.c_2.D(18);
        long titleColor = Palette.titleText;
        v1.p_2 titleWeight = new v1.p_2(600);
        // The spacing of 5 is reused for the title's modifier, the date row's modifier, the tag
        // row's modifier and the gap after each tag.
        float spacing = 5;
        g0_2.c(title, androidx.compose.foundation.layout.c_2.f(spacing), titleColor, titleSize, null, titleWeight, null,
                0L, null, null, 0L, 0, false, 0, null, null, restartComposer, 200112, 0, 65488);
        // Row with the clock icon and the publish date
        q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
        androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.c_2.f(spacing);
        restartComposer.f(693286680);
        // verticalAlignment and horizontalArrangement are created once and shared by the date row
        // and the tag row.
        b_2$i horizontalArrangement = t.b_2.a;
        a0_2 rowPolicy = f1_2.a(horizontalArrangement, verticalAlignment, restartComposer);
        restartComposer.f(-1323940314);
        v1_2 rowLocals = restartComposer.P();
        m0.a_2 rowContent = r_2.b(rowModifier);
        if (!(applier instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        restartComposer.q();
        if (restartComposer.M) {
            restartComposer.c(nodeFactory);
        } else {
            restartComposer.A();
        }
        com.hpplay.component.protocol.a_2.c(0, rowContent,
                i0_2.i(restartComposer, rowPolicy, setMeasurePolicy, restartComposer, rowLocals, setLocals,
                        restartComposer),
                restartComposer, 2058660585);
        y0.c_2 timeIcon = n1.d_2.a(com.live.qiusuba.R.drawable.time, restartComposer);
        float iconSize = 12;
        // The clock icon gets 12 for both of its dimensions, and a spacer 4 wide separates it from
        // the date text.
        t0_2.a(timeIcon, null, androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.i(emptyModifier, iconSize), iconSize), null, null, 0.0F, null,
                restartComposer, 440, 120);
        d1.c_2.h(androidx.compose.foundation.layout.d_2.i(emptyModifier, 4), restartComposer, 6);
        // The date text is a fixed prefix joined with getPubDate() into one string, drawn at size
        // 12 and weight 400 in Palette.secondaryText.
        String pubDate = com.hpplay.sdk.source.api.a_2.b("\u53d1\u5e03\u65f6\u95f4\u00b7", videoInfo.getPubDate());
        long dateSize = d1.c_2.D(12);
        g0_2.c(pubDate, null, Palette.secondaryText, dateSize, null, new v1.p_2(400), null, 0L, null, null, 0L, 0,
                false, 0, null, null, restartComposer, 200064, 0, 65490);
        // A spacer 17 wide closes the date row after the text.
        d1.c_2.h(androidx.compose.foundation.layout.d_2.i(emptyModifier, 17), restartComposer, 6);
        restartComposer.U(false);
        restartComposer.U(true);
        restartComposer.U(false);
        restartComposer.U(false);
        // Horizontally scrollable row of tags
        androidx.compose.ui.e tagsModifier = p_2.R(androidx.compose.foundation.layout.c_2.f(spacing),
                p_2.c0(restartComposer));
        restartComposer.f(693286680);
        a0_2 tagsPolicy = f1_2.a(horizontalArrangement, verticalAlignment, restartComposer);
        restartComposer.f(-1323940314);
        v1_2 tagsLocals = restartComposer.P();
        m0.a_2 tagsContent = r_2.b(tagsModifier);
        if (!(applier instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        restartComposer.q();
        if (restartComposer.M) {
            restartComposer.c(nodeFactory);
        } else {
            restartComposer.A();
        }
        tagsContent.O(i0_2.i(restartComposer, tagsPolicy, setMeasurePolicy, restartComposer, tagsLocals, setLocals,
                restartComposer), restartComposer, 0);
        restartComposer.f(2058660585);
        Iterable tags5 = videoInfo.getTags5();
        ArrayList list = new ArrayList<>(z6.k_2.l0(tags5));
        // Each tag adds its label and then a spacer 5 wide, so the last tag is also followed by a
        // gap; with no tags the row stays empty.
        for (VideoInfoTag tag : (Iterable<VideoInfoTag>) tags5) {
            c2.i_2.i(0, restartComposer, tag.getTagName());
            d1.c_2.h(androidx.compose.foundation.layout.d_2.i(emptyModifier, spacing), restartComposer, 6);
            list.add(y6.k_2.a);
        }
        a0.c_2.e(restartComposer, false, true, false, false);
        a0.c_2.e(restartComposer, false, true, false, false);
        e0_2$b endTraceMarker = e0_2.a_5;
        d2_2 scope = restartComposer.X();
        // When X() returns null no updater is attached; otherwise the updater re-enters
        // VideoDetail with changed having bit 0 set, passed through m0.
        if (scope != null) {
            final class VideoDetailUpdater extends k7.l_2 implements j7.p_2 {
                public VideoDetailUpdater() {
                    super(2);
                }

                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    f0.i_2 nextComposer = (f0.i_2) composerArg;
                    ((Number) changedArg).intValue();
                    int nextChanged = p_2.m0(changed | 1);
                    VideoDetailKt.VideoDetail(videoInfo, nextComposer, nextChanged);
                    return y6.k_2.a;
                }
            }
            scope.d = new VideoDetailUpdater();
        }
    }
}
