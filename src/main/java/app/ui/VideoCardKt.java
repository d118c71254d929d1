/*
 * Jetpack Compose functions that draw video cards from VideoInfo records and lay them out in
 * lists. coverImage draws the remote cover image with a vertical gradient on top. titleWithScore
 * stacks a one-line title above ratingStars, which turns a numeric score string into five star
 * icons and a label. videoItem puts a cover and a title into a clickable box, and videoColumn and
 * videoGrid place such items three to a line, sizing each from the screen width. Every function
 * first resolves its defaulted parameters from the defaults bitmask, then builds nested layout
 * groups on the composer. If composer.X() returns a scope, it stores in scope.d an object that
 * calls the same function again with the captured values.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.p_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;
import androidx.fragment.app.h0_2;

import com.live.qiusuba.data.CommonKt;
import com.live.qiusuba.data.VideoInfo;

import d0.g0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;
import f0.j_2;
import f0.r2_2;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import k7.k_2;
import k7.l_2;

import q.t0_2;

import s3.n_2;

import t.f1_2;
import t.h_2;

import v0.t_2;
import v0.z_2;

public final class VideoCardKt {
    /**
     * Draws the cover for one video inside a box. The image fills the box, and a gradient layer is
     * drawn over it as a second child. Only data is checked for null.
     */
    public static final void coverImage(VideoInfo data, float width, c2.e aspectRatio, androidx.compose.ui.e modifier,
            i_2 parentComposer, int changed, int defaults) {
        k_2.f(data, "data");
        j_2 composer = parentComposer.p(-2083786366);
        c2.e resolvedAspectRatio;
        // Bit 4 of defaults marks aspectRatio as omitted, so it resolves to null and the box is
        // sized without a ratio.
        if ((defaults & 4) != 0) {
            resolvedAspectRatio = null;
        } else {
            resolvedAspectRatio = aspectRatio;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.e empty = androidx.compose.ui.e.a_2.c;
        androidx.compose.ui.e resolvedModifier;
        // Bit 8 of defaults marks modifier as omitted. It then resolves to the empty modifier,
        // which is also the base of the overlay below.
        if (modifierDefault != 0) {
            resolvedModifier = empty;
        } else {
            resolvedModifier = modifier;
        }
        e0_2$b trace = e0_2.a_5;
        androidx.compose.foundation.layout.d_2.e(resolvedModifier, width);
        // With a ratio, the box modifier comes from d_2.i with the ratio's b value. Without one,
        // it comes from d_2.d. Both build on the resolved modifier, so the caller's modifier
        // shapes the box.
        androidx.compose.ui.e boxModifier = resolvedAspectRatio != null
                ? androidx.compose.foundation.layout.d_2.i(resolvedModifier, resolvedAspectRatio.b)
                : androidx.compose.foundation.layout.d_2.d(resolvedModifier);
        composer.f(733328855);
        a0_2 measurePolicy = t.e.c(q0.a_2.a_3.a, false, composer);
        composer.f(-1323940314);
        v1_2 locals = composer.P();
        k1.g_2.P.getClass();
        c0_2$a constructor = k1.g_2.a_2.b_4;
        m0.a_2 content = r_2.b(boxModifier);
        if (!(composer.a instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        composer.q();
        if (composer.M) {
            composer.c(constructor);
        } else {
            composer.A();
        }
        b8.f_2.G(composer, measurePolicy, k1.g_2.a_2.f_4);
        content.O(h0_2.c(composer, locals, k1.g_2.a_2.e_3, composer), composer, 0);
        composer.f(2058660585);
        // The image request is built against the Context read from the composer. It carries the
        // video's image URL, and img_default fills two of its drawable slots. That gives the image
        // a local fallback when the URL yields nothing to show.
        c4.g_2.a_2 requestBuilder = new c4.g_2.a_2((Context) composer.k(u0_2.b_4));
        requestBuilder.c = data.getImageUrl();
        requestBuilder.D = com.live.qiusuba.R.drawable.img_default;
        requestBuilder.E = null;
        requestBuilder.F = com.live.qiusuba.R.drawable.img_default;
        requestBuilder.G = null;
        c4.g_2 request = requestBuilder.a();
        String title = data.getTitle();
        // The image takes d_2.c of the resolved modifier, with a crop-style content scale. The
        // overlay further down builds on the empty modifier instead, so caller modifiers do not
        // apply to it.
        androidx.compose.ui.e imageModifier = androidx.compose.foundation.layout.d_2.c(resolvedModifier);
        i1.f_2 contentScale = i1.f_2.a_2.e;
        androidx.compose.ui.e capturedModifier = resolvedModifier;
        n_2.a(request, title, imageModifier, null, null, null, contentScale, 0.0F, null, 0, composer, 1572872, 952);
        // Vertical gradient overlay from transparent to the theme shade
        androidx.compose.ui.e overlayModifier = androidx.compose.foundation.layout.d_2.c(empty);
        // The two stops pair an offset with a color: offset 0 with t_2.g, and offset 1 with the
        // theme's gradientEnd.
        y6.e[] stops = new y6.e[2];
        Float startOffset = 0.0F;
        long startColor = t_2.g;
        t_2 startColorValue = new t_2(startColor);
        stops[0] = new y6.e<>(startOffset, startColorValue);
        Float endOffset = 1.0F;
        long endColor = m6.ThemeColors.gradientEnd;
        t_2 endColorValue = new t_2(endColor);
        stops[1] = new y6.e<>(endOffset, endColorValue);
        y6.e[] colorStops = Arrays.copyOf(stops, 2);
        long start = a0.a_2.d(0.0F, 0.0F);
        // An end point with an infinite y and a start at (0, 0) makes the gradient run top to
        // bottom over the full height of whatever it is drawn on.
        long end = a0.a_2.d(0.0F, Float.POSITIVE_INFINITY);
        k_2.f(colorStops, "colorStops");
        int length = colorStops.length;
        // The stop pairs are split into two parallel lists. The colors list is built here and the
        // offsets list below, and index i of each list comes from stop i. The z_2 brush depends on
        // that order.
        ArrayList colors = new ArrayList<>(length);
        for (int index = 0; index < length; index++) {
            long value = ((t_2) colorStops[index].c).a;
            colors.add(new t_2(value));
        }
        int offsetCount = colorStops.length;
        ArrayList offsets = new ArrayList<>(offsetCount);
        for (int index = 0; index < offsetCount; index++) {
            offsets.add(Float.valueOf(((Number) colorStops[index].b).floatValue()));
        }
        // The gradient layer is a separate child of the same box, added after the image, so it is
        // placed over the image.
        t.e.a(d1.c_2.n(overlayModifier, new z_2(colors, offsets, start, end, 0)), composer, 0);
        composer.U(false);
        composer.U(true);
        composer.U(false);
        composer.U(false);
        e0_2$b traceEnd = e0_2.a_5;
        // The restart object is only created when composer.X() returns a scope. It captures the
        // resolved aspect ratio and modifier.
        d2_2 scope = composer.X();
        if (scope != null) {
            c2.e capturedAspectRatio = resolvedAspectRatio;
            final class CoverImageRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object o1, Object o2) {
                    i_2 restartComposer = (i_2) o1;
                    ((Number) o2).intValue();
                    // The changed flags are passed with bit 1 set through p_2.m0, and defaults is
                    // passed unchanged. Any defaulted bit resolves the parameter again, to the
                    // same value as before.
                    VideoCardKt.coverImage(data, width, capturedAspectRatio, capturedModifier, restartComposer,
                            p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }

                public CoverImageRestart() {
                    super(2);
                }
            }
            scope.d = new CoverImageRestart();
        }
    }

    /**
     * Builds one clickable video card whose width is fixed to the given width. The cover height is
     * derived from that width. Callers give event and button, and the click reports them when no
     * onClick is supplied.
     */
    public static final void videoItem(VideoInfo data, float width, boolean showPlayList,
            j7.l_2<? super String, y6.k_2> onClick, androidx.compose.ui.e modifier, String event, String button,
            i_2 parentComposer, int changed, int defaults) {
        k_2.f(data, "data");
        k_2.f(event, "event");
        k_2.f(button, "button");
        j_2 composer = parentComposer.p(-449364678);
        Integer zero = 0;
        // Defaults bits: 4 forces showPlayList to false, 8 makes onClick null, and 0x10 replaces
        // modifier with the empty one.
        if ((defaults & 4) != 0) {
            showPlayList = false;
        }
        j7.l_2 resolvedOnClick = (defaults & 8) != 0 ? null : onClick;
        int modifierDefault = defaults & 0x10;
        androidx.compose.ui.e empty = androidx.compose.ui.e.a_2.c;
        androidx.compose.ui.e resolvedModifier;
        if (modifierDefault != 0) {
            resolvedModifier = empty;
        } else {
            resolvedModifier = modifier;
        }
        e0_2$b trace = e0_2.a_5;
        // The cover height is 1.42 times the width, so a 104dp-wide item gets a cover about
        // 147.7dp tall.
        float coverHeight = width * 1.42F;
        Context context = (Context) composer.k(u0_2.b_4);
        androidx.compose.ui.e sizedModifier = androidx.compose.foundation.layout.d_2.i(resolvedModifier, width);
        // The resolved handler is captured both by the click object and by the restart object. A
        // restart therefore keeps the same click behaviour.
        j7.l_2 clickHandler = resolvedOnClick;
        // Uses the caller's handler if given, otherwise reports the click and opens the video
        final class VideoItemClick extends l_2 implements j7.a_2 {
            @Override
            public final Object invoke() {
                VideoInfo info = data;
                j7.l_2<String, y6.k_2> callback = clickHandler;
                // The branch depends on whether a handler is present. A non-null handler receives
                // only the video id, and the event and button strings are used only in the other
                // branch.
                if (callback != null) {
                    callback.l(info.getId());
                } else {
                    String id = info.getId();
                    c2.i_2.Q(event, button, id);
                    a0.a_2.H(context, info);
                }
                return y6.k_2.a;
            }

            public VideoItemClick() {
                super(0);
            }
        }
        // The click handler is attached to the width-sized modifier, so the whole card area, title
        // included, responds to taps.
        androidx.compose.ui.e clickableModifier = j2_2.C(sizedModifier, new VideoItemClick());
        composer.f(733328855);
        q0.b_2 topStart = q0.a_2.a_3.a;
        a0_2 boxPolicy = t.e.c(topStart, false, composer);
        composer.f(-1323940314);
        v1_2 locals = composer.P();
        k1.g_2.P.getClass();
        c0_2$a constructor = k1.g_2.a_2.b_4;
        m0.a_2 content = r_2.b(clickableModifier);
        f0.d_2 applier = composer.a;
        if (!(applier instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        composer.q();
        if (composer.M) {
            composer.c(constructor);
        } else {
            composer.A();
        }
        g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.f_4;
        b8.f_2.G(composer, boxPolicy, setMeasurePolicy);
        g_2$a_2$e setLocals = k1.g_2.a_2.e_3;
        b8.f_2.G(composer, locals, setLocals);
        content.O(new r2_2<>(composer), composer, zero);
        composer.f(2058660585);
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        // When showPlayList is true, the title is placed in an outer box that also holds the cover
        // box, and no play-list text is drawn. When it is false, the cover and the title sit in a
        // column. The play-list text may then be drawn on the cover and the title goes below it.
        if (showPlayList) {
            composer.f(282723299);
            androidx.compose.ui.e fillWidth = androidx.compose.foundation.layout.d_2.d(empty);
            composer.f(733328855);
            a0_2 outerPolicy = t.e.c(topStart, false, composer);
            composer.f(-1323940314);
            v1_2 outerLocals = composer.P();
            m0.a_2 outerContent = r_2.b(fillWidth);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, outerPolicy, setMeasurePolicy);
            b8.f_2.G(composer, outerLocals, setLocals);
            outerContent.O(new r2_2<>(composer), composer, zero);
            composer.f(2058660585);
            // The cover box is full width and exactly coverHeight tall, and y.f_2.a(5) is applied
            // through p_2.A.
            androidx.compose.ui.e coverModifier = p_2.A(androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.d(empty), coverHeight), y.f_2.a(5));
            composer.f(733328855);
            a0_2 coverPolicy = t.e.c(topStart, false, composer);
            composer.f(-1323940314);
            v1_2 coverLocals = composer.P();
            m0.a_2 coverContent = r_2.b(coverModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, coverPolicy, setMeasurePolicy);
            b8.f_2.G(composer, coverLocals, setLocals);
            coverContent.O(new r2_2<>(composer), composer, zero);
            composer.f(2058660585);
            // Defaults 12 is 4|8, so coverImage resolves aspectRatio to null and modifier to
            // empty. The null ratio makes it take the d_2.d sizing path.
            coverImage(data, coverHeight, null, null, composer, 8, 12);
            a0.c_2.e(composer, false, true, false, false);
            // The title is aligned inside the outer box through boxScope.a with alignment e, then
            // offset by (4, -5). It takes the explicit color t_2.d, and defaults 0 means none of
            // its parameters are defaulted.
            titleWithScore(data, androidx.compose.foundation.layout.b_2.a(boxScope.a(empty, q0.a_2.a_3.e), 4, -5),
                    t_2.d, composer, 392, 0);
            a0.c_2.e(composer, false, true, false, false);
            composer.U(false);
        } else {
            composer.f(282724088);
            androidx.compose.ui.e fillWidth = androidx.compose.foundation.layout.d_2.d(empty);
            composer.f(-483455358);
            a0_2 columnPolicy = h_2.a(t.b_2.c, q0.a_2.a_3.j, composer);
            composer.f(-1323940314);
            v1_2 columnLocals = composer.P();
            m0.a_2 columnContent = r_2.b(fillWidth);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, columnPolicy, setMeasurePolicy);
            b8.f_2.G(composer, columnLocals, setLocals);
            columnContent.O(new r2_2<>(composer), composer, zero);
            composer.f(2058660585);
            androidx.compose.ui.e coverModifier = p_2.A(androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.d(empty), coverHeight), y.f_2.a(5));
            composer.f(733328855);
            a0_2 coverPolicy = t.e.c(topStart, false, composer);
            composer.f(-1323940314);
            v1_2 coverLocals = composer.P();
            m0.a_2 coverContent = r_2.b(coverModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, coverPolicy, setMeasurePolicy);
            b8.f_2.G(composer, coverLocals, setLocals);
            coverContent.O(new r2_2<>(composer), composer, zero);
            composer.f(2058660585);
            coverImage(data, coverHeight, null, null, composer, 8, 12);
            String playListString = CommonKt.getPlayListString(data);
            composer.f(756388239);
            // getPlayListString may return null. In that case nothing is drawn on the cover
            // besides the image and its gradient.
            if (playListString != null) {
                long textColor = t_2.d;
                long fontSize = d1.c_2.D(10);
                long lineHeight = d1.c_2.D(12);
                long letterSpacing = d1.c_2.C(0.5);
                v1.p_2 fontWeight = new v1.p_2(600);
                // The play-list text is aligned with alignment g and offset by (-3, -5) inside the
                // cover box. It uses size 10, line height 12, letter spacing 0.5 and weight 600.
                g0_2.c(playListString, androidx.compose.foundation.layout.b_2.a(boxScope.a(empty, q0.a_2.a_3.g), -3, -5),
                        textColor, fontSize, null, fontWeight, null, letterSpacing, null, new b2.h_2(3), lineHeight, 0,
                        false, 0, null, null, composer, 12782976, 6, 63824);
            }
            a0.c_2.e(composer, false, false, true, false);
            composer.U(false);
            // A spacer of 2 separates the cover from the title in the column layout.
            d1.c_2.h(androidx.compose.foundation.layout.d_2.e(empty, 2), composer, 6);
            // Defaults 6 is 2|4, so titleWithScore uses the empty modifier and the theme's
            // titleText color.
            titleWithScore(data, null, 0L, composer, 8, 6);
            a0.c_2.e(composer, false, true, false, false);
            composer.U(false);
        }
        composer.U(false);
        composer.U(true);
        composer.U(false);
        composer.U(false);
        d2_2 scope = composer.X();
        if (scope != null) {
            // The resolved showPlayList and modifier are captured here, rather than the raw
            // parameters.
            boolean capturedShowPlayList = showPlayList;
            androidx.compose.ui.e capturedModifier = resolvedModifier;
            final class VideoItemRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object o3, Object o4) {
                    i_2 restartComposer = (i_2) o3;
                    ((Number) o4).intValue();
                    VideoCardKt.videoItem(data, width, capturedShowPlayList, clickHandler, capturedModifier, event,
                            button, restartComposer, p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }

                public VideoItemRestart() {
                    super(2);
                }
            }
            scope.d = new VideoItemRestart();
        }
    }

    /**
     * Draws the title on one line with the rating row beneath it. Both sit in a column whose width
     * fills the resolved modifier.
     */
    public static final void titleWithScore(VideoInfo data, androidx.compose.ui.e modifier, long color,
            i_2 parentComposer, int changed, int defaults) {
        k_2.f(data, "data");
        j_2 composer = parentComposer.p(-836941986);
        androidx.compose.ui.e resolvedModifier;
        // Bit 2 of defaults drops the modifier. Bit 4 replaces the color with the theme's
        // titleText.
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.e.a_2.c;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            color = m6.ThemeColors.titleText;
        }
        e0_2$b trace = e0_2.a_5;
        androidx.compose.ui.e fillWidth = androidx.compose.foundation.layout.d_2.d(resolvedModifier);
        composer.f(-483455358);
        a0_2 columnPolicy = h_2.a(t.b_2.c, q0.a_2.a_3.j, composer);
        composer.f(-1323940314);
        v1_2 locals = composer.P();
        k1.g_2.P.getClass();
        c0_2$a constructor = k1.g_2.a_2.b_4;
        m0.a_2 content = r_2.b(fillWidth);
        if (!(composer.a instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        composer.q();
        if (composer.M) {
            composer.c(constructor);
        } else {
            composer.A();
        }
        b8.f_2.G(composer, columnPolicy, k1.g_2.a_2.f_4);
        content.O(h0_2.c(composer, locals, k1.g_2.a_2.e_3, composer), composer, 0);
        composer.f(2058660585);
        // The title is drawn at size 12 and weight 600 in the resolved color. Bits 0x380 of
        // changed are forwarded with the color argument.
        g0_2.c(data.getTitle(), null, color, d1.c_2.D(12), null, new v1.p_2(600), null, 0L, null, null, 0L, 1, false,
                1, null, null, composer, changed & 0x380 | 0x30c00, 3120, 55250);
        // ratingStars takes its arguments as changed flags, composer, score. The 0 passes no
        // change flags for score.
        ratingStars(0, composer, data.getScore());
        composer.U(false);
        composer.U(true);
        composer.U(false);
        composer.U(false);
        d2_2 scope = composer.X();
        if (scope != null) {
            androidx.compose.ui.e capturedModifier = resolvedModifier;
            long capturedColor = color;
            final class TitleWithScoreRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object o1, Object o2) {
                    i_2 restartComposer = (i_2) o1;
                    ((Number) o2).intValue();
                    VideoCardKt.titleWithScore(data, capturedModifier, capturedColor, restartComposer,
                            p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }

                public TitleWithScoreRestart() {
                    super(2);
                }
            }
            scope.d = new TitleWithScoreRestart();
        }
    }

    /**
     * Lays out every video in the list as a flow of fixed-width items. Items are spaced 8 apart
     * horizontally and 10 apart vertically. An empty list produces an empty padded container.
     */
    public static final void videoColumn(List<VideoInfo> list, j7.l_2<? super String, y6.k_2> onClick, String event,
            String button, i_2 parentComposer, int changed, int defaults) {
        k_2.f(list, "list");
        k_2.f(event, "event");
        k_2.f(button, "button");
        j_2 composer = parentComposer.p(33860564);
        j7.l_2 resolvedOnClick;
        if ((defaults & 2) != 0) {
            resolvedOnClick = null;
        } else {
            resolvedOnClick = onClick;
        }
        e0_2$b trace = e0_2.a_5;
        // Worked example: with a 360dp-wide screen and a horizontalPadding of 16, the item width
        // comes to (360 - 32 - 16) / 3 = 104.
        float screenWidth = ((Configuration) composer.k(u0_2.a_5)).screenWidthDp;
        float horizontalPadding = u6.Dimens.horizontalPadding;
        // Three items per line with two 8dp gaps between them
        float itemWidth = (screenWidth - 2 * horizontalPadding - 16) / 3.0F;
        androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.e.a_2.c,
                horizontalPadding, u6.Dimens.verticalPadding);
        // The 8 horizontal spacing matches the 16 reserved in the width formula for two gaps. If
        // either one changes, three items no longer fit on a line.
        t.b_2.h_2 horizontalArrangement = t.b_2.g(8);
        t.b_2.h_2 verticalArrangement = t.b_2.g(10);
        composer.f(1098475987);
        a0_2 flowPolicy = t.z_2.c(horizontalArrangement, verticalArrangement, composer);
        composer.f(-1323940314);
        v1_2 locals = composer.P();
        k1.g_2.P.getClass();
        c0_2$a constructor = k1.g_2.a_2.b_4;
        m0.a_2 content = r_2.b(paddedModifier);
        if (!(composer.a instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        composer.q();
        if (composer.M) {
            composer.c(constructor);
        } else {
            composer.A();
        }
        b8.f_2.G(composer, flowPolicy, k1.g_2.a_2.f_4);
        content.O(h0_2.c(composer, locals, k1.g_2.a_2.e_3, composer), composer, 0);
        composer.f(2058660585);
        ArrayList results = new ArrayList<>(z6.k_2.l0(list));
        for (VideoInfo info : list) {
            int shiftedChanged = changed << 9;
            // Defaults 20 is 4|16, so each item falls back to showPlayList false and the empty
            // modifier. The resolved onClick, event and button are passed through. The shifted
            // changed bits carry the caller's flags for those arguments.
            videoItem(info, itemWidth, false, resolvedOnClick, null, event, button, composer,
                    changed << 6 & 0x1c00 | 8 | 0x70000 & shiftedChanged | shiftedChanged & 0x380000, 20);
            results.add(y6.k_2.a);
        }
        a0.c_2.e(composer, false, true, false, false);
        e0_2$b traceEnd = e0_2.a_5;
        d2_2 scope = composer.X();
        if (scope != null) {
            j7.l_2 capturedOnClick = resolvedOnClick;
            final class VideoColumnRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object o1, Object o2) {
                    i_2 restartComposer = (i_2) o1;
                    ((Number) o2).intValue();
                    VideoCardKt.videoColumn(list, capturedOnClick, event, button, restartComposer,
                            p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }

                public VideoColumnRestart() {
                    super(2);
                }
            }
            scope.d = new VideoColumnRestart();
        }
    }

    /**
     * Lays the list out as explicit rows of three inside a padded column. Every item uses fixed
     * event and button strings, since this function takes none.
     */
    public static final void videoGrid(List<VideoInfo> list, j7.l_2<? super String, y6.k_2> onClick,
            i_2 parentComposer, int changed, int defaults) {
        k_2.f(list, "list");
        j_2 composer = parentComposer.p(-2136346888);
        j7.l_2 resolvedOnClick;
        if ((defaults & 2) != 0) {
            resolvedOnClick = null;
        } else {
            resolvedOnClick = onClick;
        }
        e0_2$b trace = e0_2.a_5;
        float itemSpacing = 8;
        float rowSpacing = 10;
        float screenWidth = ((Configuration) composer.k(u0_2.a_5)).screenWidthDp;
        float horizontalPadding = u6.Dimens.horizontalPadding;
        float gapCount = 2;
        // gapCount both doubles the side padding and counts the two item gaps, so the result
        // equals the videoColumn width for the same screen.
        float itemWidth = (screenWidth - gapCount * horizontalPadding - gapCount * itemSpacing) / 3;
        androidx.compose.ui.e.a_2 empty = androidx.compose.ui.e.a_2.c;
        androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.c_2.e(empty, horizontalPadding,
                u6.Dimens.verticalPadding);
        composer.f(-483455358);
        a0_2 columnPolicy = h_2.a(t.b_2.c, q0.a_2.a_3.j, composer);
        composer.f(-1323940314);
        v1_2 locals = composer.P();
        k1.g_2.P.getClass();
        c0_2$a constructor = k1.g_2.a_2.b_4;
        m0.a_2 content = r_2.b(paddedModifier);
        f0.d_2 applier = composer.a;
        if (!(applier instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        composer.q();
        if (composer.M) {
            composer.c(constructor);
        } else {
            composer.A();
        }
        b8.f_2.G(composer, columnPolicy, k1.g_2.a_2.f_4);
        content.O(h0_2.c(composer, locals, k1.g_2.a_2.e_3, composer), composer, 0);
        composer.f(2058660585);
        int size = list.size();
        // rowCount is the item count divided by three and rounded up. For 7 items this gives 3
        // rows, covering indices 0-2, 3-5 and 6. An empty list gives 0 rows and only the empty
        // column.
        int rowCount = (int) Math.ceil((double) size / 3);
        for (int row = 0; row < rowCount; row++) {
            // index is the first list position of the row. The inner loop advances index and stops
            // at the list end, so a short last row just holds fewer items.
            int index = row * 3;
            // Every row except the first gets a top padding of rowSpacing (10). That puts the gap
            // between rows without any space above the first one.
            androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d_2.d(empty), 0.0F, index != 0 ? rowSpacing : 0, 0.0F, 0.0F, 13);
            composer.f(693286680);
            a0_2 rowPolicy = f1_2.a(t.b_2.a, q0.a_2.a_3.h, composer);
            composer.f(-1323940314);
            v1_2 rowLocals = composer.P();
            k1.g_2.P.getClass();
            c0_2$a rowConstructor = k1.g_2.a_2.b_4;
            m0.a_2 rowContent = r_2.b(rowModifier);
            if (!(applier instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(rowConstructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, rowPolicy, k1.g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, rowContent, h0_2.c(composer, rowLocals, k1.g_2.a_2.e_3, composer),
                    composer, 2058660585);
            // Up to three items per row; the last one in a row gets no end padding
            for (int column = 0; index < size && column < 3; column++, index++) {
                // Items in columns 0 and 1 get an end padding of 8, and column 2 gets none. In a
                // short final row, such as a lone seventh item, the item sits in column 0 and
                // keeps its padding. Defaults 4 leaves only showPlayList defaulted.
                videoItem(list.get(index), itemWidth, false, resolvedOnClick,
                        androidx.compose.foundation.layout.c_2.h(empty, 0.0F, 0.0F, column != 2 ? itemSpacing : 0, 0.0F, 11),
                        "\u4e3b\u9875\u89c2\u770b\u89c6\u9891", "\u89c6\u9891", composer, changed << 6 & 0x1c00 | 0x1b0008, 4);
            }
            composer.U(false);
            composer.U(true);
            composer.U(false);
            composer.U(false);
        }
        a0.c_2.e(composer, false, true, false, false);
        e0_2$b traceEnd = e0_2.a_5;
        d2_2 scope = composer.X();
        if (scope != null) {
            j7.l_2 capturedOnClick = resolvedOnClick;
            final class VideoGridRestart extends l_2 implements j7.p_2 {
                @Override
                public final Object G0(Object o1, Object o2) {
                    i_2 restartComposer = (i_2) o1;
                    ((Number) o2).intValue();
                    int restartChanged = p_2.m0(changed | 1);
                    VideoCardKt.videoGrid(list, capturedOnClick, restartComposer, restartChanged, defaults);
                    return y6.k_2.a;
                }

                public VideoGridRestart() {
                    super(2);
                }
            }
            scope.d = new VideoGridRestart();
        }
    }

    /**
     * Shows a score string as stars plus a label. score must be non-null, and a string that does
     * not parse as a float counts as no score.
     */
    public static final void ratingStars(int changed, i_2 parentComposer, String score) {
        String displayScore = score;
        k_2.f(score, "score");
        j_2 composer = parentComposer.p(1641472896);
        // Bit 4 or 2 is merged into changed depending on composer.G(score), but only when bits 0xe
        // are clear. If the masked result is 2 and composer.r() is true, only composer.x() runs.
        // The restart below is registered in both cases.
        if ((((changed & 0xe) == 0 ? (composer.G(score) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.r()) {
            composer.x();
        } else {
            e0_2$b trace = e0_2.a_5;
            Float parsed;
            try {
                s7.c_2 floatRegex = s7.d_2.a;
                floatRegex.getClass();
                // The regex check runs before Float.parseFloat, so a non-matching string becomes
                // null without parsing. A NumberFormatException is also caught and mapped to null.
                if (floatRegex.b.matcher(score).matches()) {
                    parsed = Float.parseFloat(score);
                } else {
                    parsed = null;
                }
            } catch (NumberFormatException ex) {
                parsed = null;
            }
            // The score is out of ten and shown as five stars
            float stars;
            // Example: "7.6" parses to 7.6 and becomes 3.8 stars. A parse failure gives 0. Any
            // parsed nonzero value takes the star path, and a value above 10 gives more than five,
            // so all five stars are active.
            if (parsed != null) {
                stars = parsed / 2;
            } else {
                stars = 0.0F;
            }
            int noScore;
            // Both "0" and an unparsable string land here, so they render the same way.
            if (stars == 0.0F) {
                noScore = 1;
            } else {
                noScore = 0;
            }
            composer.f(-1900451868);
            androidx.compose.ui.e.a_2 empty = androidx.compose.ui.e.a_2.c;
            if (noScore != 0) {
                // Only the no-score case adds a spacer of height 2 before the row.
                d1.c_2.h(androidx.compose.foundation.layout.d_2.e(empty, 2), composer, 6);
            }
            composer.U(false);
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
            composer.f(693286680);
            a0_2 rowPolicy = f1_2.a(t.b_2.a, verticalAlignment, composer);
            composer.f(-1323940314);
            v1_2 locals = composer.P();
            k1.g_2.P.getClass();
            c0_2$a constructor = k1.g_2.a_2.b_4;
            m0.a_2 content = r_2.b(empty);
            if (!(composer.a instanceof f0.d_2)) {
                p_2.S();
                throw null;
            }
            composer.q();
            if (composer.M) {
                composer.c(constructor);
            } else {
                composer.A();
            }
            b8.f_2.G(composer, rowPolicy, k1.g_2.a_2.f_4);
            content.O(h0_2.c(composer, locals, k1.g_2.a_2.e_3, composer), composer, 0);
            composer.f(2058660585);
            composer.f(-1962671459);
            // Each of the five stars is 10 by 10 and is followed by a spacer of 3. One more spacer
            // of 3 is added after the loop, so the label sits 6 away from the last star.
            if (noScore == 0) {
                composer.f(-1962671429);
                int star = 0;
                // The counter is incremented before the comparison, so star n is active only when
                // stars >= n. For 3.8, stars 1 to 3 are active and stars 4 and 5 are inactive. A
                // value of exactly 4.0 shows four active stars.
                while (star < 5) {
                    star++;
                    y0.c_2 icon = n1.d_2.a(stars >= star ? com.live.qiusuba.R.drawable.ic_star_active
                            : com.live.qiusuba.R.drawable.ic_star_inactive, composer);
                    float iconSize = 10;
                    t0_2.a(icon, null,
                            androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.i(empty, iconSize),
                            iconSize), null, null, 0.0F, null, composer, 440, 120);
                    d1.c_2.h(androidx.compose.foundation.layout.d_2.i(empty, 3), composer, 6);
                }
                composer.U(false);
                d1.c_2.h(androidx.compose.foundation.layout.d_2.i(empty, 3), composer, 6);
            }
            composer.U(false);
            // With no score, a fixed escaped label is shown at size 11. Otherwise the original
            // score string is shown at size 13. Both use weight 700 and the same fixed color.
            g0_2.c(noScore != 0 ? "\u6682\u65e0\u8bc4\u5206" : displayScore, null, p_2.d(4294941235L),
                    d1.c_2.D(noScore != 0 ? 11 : 13), null, new v1.p_2(700), null, 0L, null, null, 0L, 0, false, 0,
                    null, null, composer, 196992, 0, 65490);
            a0.c_2.e(composer, false, true, false, false);
            e0_2$b traceEnd = e0_2.a_5;
        }
        d2_2 scope = composer.X();
        if (scope != null) {
            // The restart object gets the original score and changed values, not the parsed star
            // count. Each rerun parses the score again.
            scope.d = new RatingStarsRestart(score, changed);
        }
    }
}
