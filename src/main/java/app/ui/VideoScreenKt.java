/*
 * Renders a list of videos, with labeled text lines inside each entry. VideoList opens one outer
 * node. For each VideoInfo it nests a node holding VideoItemKt.videoItem, plus another holding the
 * title, up to three HtmlText lines and a button whose PlayClickAction logs an event and calls
 * VideoNavigator.playVideo. HtmlText joins a styled plain label and an HTML-parsed body into one
 * string limited to maxLines. After drawing, both functions read their composer's scope and, when
 * one exists, store a lambda that calls the same function again with the captured arguments.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.Spanned;

import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;

import app.analytics.EventTracker;
import app.common.ComposeGroups;
import app.common.VideoNavigator;
import app.dimens.Dimens;
import app.theme.Palette;

import com.live.qiusuba.data.VideoInfo;

import d0.g0_2;

import f0.d2_2;
import f0.e0_2;
import f0.i_2;
import f0.j_2;
import f0.r2_2;
import f0.v1_2;

import i1.a0_2;
import i1.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k1.c0_2;
import k1.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import q1.q_2;

import t.f1_2;
import t.h_2;

import v0.t_2;

import v1.p_2;

public final class VideoScreenKt {
	public static final void HtmlText(final String first, final String second, int maxLines, i_2 composer, final int changed, final int defaults) {
		int dirty = changed;
		j_2 restartComposer = composer.p(1415028068);
		// Each argument has a three-bit slot in dirty: first at 0xE, second at 0x70 and maxLines
		// at 0x380. A defaulted argument gets a fixed pattern, a slot the caller already filled is
		// kept, and an empty slot is filled from a composer check.
		if ((defaults & 0x1) != 0x0) {
			dirty = (changed | 0x6);
		}
		else if ((changed & 0xE) == 0x0) {
			dirty = ((restartComposer.G(first) ? 4 : 2) | changed);
		}
		if ((defaults & 0x2) != 0x0) {
			dirty |= 0x30;
		}
		else if ((changed & 0x70) == 0x0) {
			dirty |= (restartComposer.G(second) ? 32 : 16);
		}
		int maxLinesDefault = defaults & 0x4;
		if (maxLinesDefault != 0) {
			dirty |= 0x180;
		}
		else if ((changed & 0x380) == 0x0) {
			dirty |= (restartComposer.i(maxLines) ? 256 : 128);
		}
		// Example with VideoList's arguments (changed 6, defaults 4): dirty is 0x6 | 0x180 plus 16
		// or 32 from the check on second. With 16, masking by 0x2DB gives 0x92, so the body is
		// skipped when r() also holds. With 32 it gives 0x82 and the text is rebuilt.
		if ((dirty & 0x2DB) == 0x92 && restartComposer.r()) {
			restartComposer.x();
		}
		else {
			// The default of 3 is applied only after the skip test, and the restart lambda below
			// captures this replaced value.
			if (maxLinesDefault != 0) {
				maxLines = 3;
			}
			e0_2.b traceSentinel = e0_2.a_5;
			q1.b_2.a_2 builder = new q1.b_2.a_2();
			long textColor = Palette.textColor;
			long labelColor = t_2.b(textColor, 0.7f);
			p_2 labelWeight = p_2.f;
			q_2 labelStyle = new q_2(labelColor, 0L, labelWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 16378);
			StringBuilder text = builder.b;
			int start = text.length();
			// The range starts at the text's current length, which is where the label will be
			// appended. styleIndex records the range's slot in spanStyles for the finally block.
			q1.b_2.a_2.a_3 styleRange = new q1.b_2.a_2.a_3<>(labelStyle, start, 0, 12);
			ArrayList spanStyles = builder.f;
			spanStyles.add(styleRange);
			builder.c.add(styleRange);
			int styleIndex = spanStyles.size() - 1;
			StringBuilder appended;
			// The label is written with its own span style, the HTML part follows unstyled
			try {
				Intrinsics.checkNotNullParameter(first, "text");
				appended = text.append(first);
				Unit unit = Unit.INSTANCE;
			}
			finally {
				// This runs even if the append throws, so builder.c always gets styleIndex before
				// the HTML body is added.
				builder.c(styleIndex);
			}
			// If the parsed Spanned already has the builder's own type, it is merged through
			// builder.b. Otherwise it is appended to the same StringBuilder as the label, so the
			// body directly follows the label.
			Spanned spanned = Html.fromHtml(second);
			if ((Object) spanned instanceof q1.b_2) {
				builder.b((q1.b_2) (Object) spanned);
			}
			else {
				appended.append(spanned);
			}
			q1.b_2 annotated = builder.d();
			long fontSize = d1.c_2.D(12);
			long lineHeight = d1.c_2.D(13);
			// dirty << 3 & 0x1C00 moves the maxLines slot up three bits; for example 0x180 becomes
			// 0xC00. The fixed 0x36 is then ORed in.
			g0_2.b(annotated, null, textColor, fontSize, null, new p_2(400), null, 0L, null, null, lineHeight, 2, false, maxLines, null, null, null, restartComposer, 200064, dirty << 3 & 0x1C00 | 0x36, 119762);
		}
		final d2_2 scope = restartComposer.X();
		if (scope != null) {
			final int restartMaxLines = maxLines;
			// Re-invokes this composable when the scope recomposes
			final class HtmlTextRestart extends Lambda implements Function2 {
				public HtmlTextRestart() {
					super(2);
				}

				@Override
				public final Object invoke(Object composerArg, Object changedArg) {
					i_2 nextComposer = (i_2) composerArg;
					((Number) changedArg).intValue();
					// The restart derives flags from changed | 1 and reuses defaults, so a call
					// that defaulted maxLines defaults it again.
					HtmlText(first, second, restartMaxLines, nextComposer, androidx.activity.p_2.m0(changed | 1), defaults);
					return Unit.INSTANCE;
				}
			}
			scope.d = new HtmlTextRestart();
		}
	}
	
	/**
	 * An empty list leaves only the outer node with no entries; context is kept for each entry's
	 * click action.
	 */
	public static final void VideoList(final List<VideoInfo> list, i_2 composer, final int changed) {
		Intrinsics.checkNotNullParameter(list, "list");
		j_2 restartComposer = composer.p(2066012602);
		e0_2.b traceSentinel = e0_2.a_5;
		float width = ((Configuration) restartComposer.k(u0_2.a_5)).screenWidthDp;
		Context context = (Context) restartComposer.k(u0_2.b_4);
		androidx.compose.ui.e.a_2 baseModifier = androidx.compose.ui.e.a_2.c;
		Integer zero = 0;
		// spacing goes to five places: the outer modifier, t.b_2.g, the spacer after the video
		// item, the spacer before the button and the button modifier. Changing it changes all
		// five.
		float spacing = 16;
		androidx.compose.ui.e listModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 0, spacing);
		t.b_2.h_2 listArrangement = t.b_2.g(spacing);
		restartComposer.f(-483455358);
		q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.j;
		a0_2 listPolicy = h_2.a(listArrangement, horizontalAlignment, restartComposer);
		restartComposer.f(-1323940314);
		v1_2 listLocals = restartComposer.P();
		g_2.P.getClass();
		c0_2.a listConstructor = g_2.a_2.b_4;
		m0.a_2 listContent = r_2.b(listModifier);
		f0.d_2 applier = restartComposer.a;
		// Every node is built in this order: applier type check, q(), then c with the constructor
		// when M is set or A() otherwise, then policy and locals through b8.f_2.G, then content.O.
		// The nested nodes repeat this order.
		if (!(applier instanceof f0.d_2)) {
			androidx.activity.p_2.S();
			throw null;
		}
		restartComposer.q();
		if (restartComposer.M) {
			restartComposer.c(listConstructor);
		}
		else {
			restartComposer.A();
		}
		b8.f_2.G(restartComposer, listPolicy, g_2.a_2.f_4);
		b8.f_2.G(restartComposer, listLocals, g_2.a_2.e_3);
		listContent.O(new r2_2<>(restartComposer), restartComposer, zero);
		restartComposer.f(2058660585);
		ArrayList items = new ArrayList<>(z6.k_2.l0(list));
		Iterator<VideoInfo> iterator = list.iterator();
		while (iterator.hasNext()) {
			VideoInfo video = iterator.next();
			// Takes 0.382 of the screen width left after two horizontal paddings. For example,
			// width 360 with padding 16 gives 0.382 × 328 ≈ 125.3, which is passed both to the
			// imageModifier and to videoItem.
			float imageWidth = 0.382f * (width - Dimens.horizontalPadding * 2);
			androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.d_2.d(baseModifier);
			q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.i;
			restartComposer.f(693286680);
			a0_2 rowPolicy = f1_2.a(t.b_2.a, verticalAlignment, restartComposer);
			restartComposer.f(-1323940314);
			v1_2 rowLocals = restartComposer.P();
			g_2.P.getClass();
			c0_2.a nodeConstructor = g_2.a_2.b_4;
			m0.a_2 rowContent = r_2.b(rowModifier);
			if (!(applier instanceof f0.d_2)) {
				androidx.activity.p_2.S();
				throw null;
			}
			restartComposer.q();
			if (restartComposer.M) {
				restartComposer.c(nodeConstructor);
			}
			else {
				restartComposer.A();
			}
			g_2.a_2.c setMeasurePolicy = g_2.a_2.f_4;
			b8.f_2.G(restartComposer, rowPolicy, setMeasurePolicy);
			g_2.a_2.e setLocals = g_2.a_2.e_3;
			b8.f_2.G(restartComposer, rowLocals, setLocals);
			rowContent.O(new r2_2<>(restartComposer), restartComposer, zero);
			restartComposer.f(2058660585);
			androidx.compose.ui.e imageModifier = androidx.compose.foundation.layout.d_2.i(baseModifier, imageWidth);
			restartComposer.f(733328855);
			a0_2 boxPolicy = t.e.c(q0.a_2.a_3.a, false, restartComposer);
			restartComposer.f(-1323940314);
			v1_2 boxLocals = restartComposer.P();
			m0.a_2 boxContent = r_2.b(imageModifier);
			if (!(applier instanceof f0.d_2)) {
				androidx.activity.p_2.S();
				throw null;
			}
			restartComposer.q();
			if (restartComposer.M) {
				restartComposer.c(nodeConstructor);
			}
			else {
				restartComposer.A();
			}
			b8.f_2.G(restartComposer, boxPolicy, setMeasurePolicy);
			b8.f_2.G(restartComposer, boxLocals, setLocals);
			boxContent.O(new r2_2<>(restartComposer), restartComposer, zero);
			restartComposer.f(2058660585);
			VideoItemKt.videoItem(video, imageWidth, true, null, null, "搜索观看视频", "视频", restartComposer, 1769864, 24);
			// The endGroups calls match the opened nodes in reverse nesting order: this one the
			// imageModifier node, later ones the detail, info and per-video nodes, and the call
			// after the loop the outer node.
			ComposeGroups.endGroups(restartComposer, false, true, false, false);
			d1.c_2.h(androidx.compose.foundation.layout.d_2.i(baseModifier, spacing), restartComposer, 6);
			t.b_2.h_2 infoArrangement = t.b_2.f;
			restartComposer.f(-483455358);
			a0_2 infoPolicy = h_2.a(infoArrangement, horizontalAlignment, restartComposer);
			restartComposer.f(-1323940314);
			v1_2 infoLocals = restartComposer.P();
			m0.a_2 infoContent = r_2.b(baseModifier);
			if (!(applier instanceof f0.d_2)) {
				androidx.activity.p_2.S();
				throw null;
			}
			restartComposer.q();
			if (restartComposer.M) {
				restartComposer.c(nodeConstructor);
			}
			else {
				restartComposer.A();
			}
			b8.f_2.G(restartComposer, infoPolicy, setMeasurePolicy);
			b8.f_2.G(restartComposer, infoLocals, setLocals);
			infoContent.O(new r2_2<>(restartComposer), restartComposer, zero);
			restartComposer.f(2058660585);
			androidx.compose.ui.e detailModifier = androidx.compose.foundation.layout.d_2.d(baseModifier);
			restartComposer.f(-483455358);
			a0_2 detailPolicy = h_2.a(t.b_2.c, horizontalAlignment, restartComposer);
			restartComposer.f(-1323940314);
			v1_2 detailLocals = restartComposer.P();
			m0.a_2 detailContent = r_2.b(detailModifier);
			if (!(applier instanceof f0.d_2)) {
				androidx.activity.p_2.S();
				throw null;
			}
			restartComposer.q();
			if (restartComposer.M) {
				restartComposer.c(nodeConstructor);
			}
			else {
				restartComposer.A();
			}
			b8.f_2.G(restartComposer, detailPolicy, setMeasurePolicy);
			b8.f_2.G(restartComposer, detailLocals, setLocals);
			detailContent.O(new r2_2<>(restartComposer), restartComposer, zero);
			restartComposer.f(2058660585);
			d1.c_2.h(androidx.compose.foundation.layout.d_2.e(baseModifier, 10), restartComposer, 6);
			String title = video.getTitle();
			long titleColor = Palette.titleColor;
			long titleSize = d1.c_2.D(14);
			p_2 titleWeight = new p_2(700);
			g0_2.c(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer, 200064, 0, 65490);
			float gap = 8;
			d1.c_2.h(androidx.compose.foundation.layout.d_2.e(baseModifier, gap), restartComposer, 6);
			// The getTags4 names are joined through z6.p_2.y0 with a space and TagNameSelector.
			// changed 6 fixes the label's slot and defaults 4 makes maxLines 3.
			HtmlText("\u4e3b\u6f14\uff1a", z6.p_2.y0(video.getTags4(), " ", null, null, TagNameSelector.instance, 30), 0, restartComposer, 6, 4);
			d1.c_2.h(androidx.compose.foundation.layout.d_2.e(baseModifier, gap), restartComposer, 6);
			// The f and U(false) pair brackets the conditional call. An empty getTags5 skips that
			// line, while the spacers on either side still run.
			restartComposer.f(-1907279871);
			if (!video.getTags5().isEmpty()) {
				HtmlText("\u7c7b\u578b\uff1a", z6.p_2.y0(video.getTags5(), " ", null, null, GenreNameSelector.instance, 30), 0, restartComposer, 6, 4);
			}
			restartComposer.U(false);
			d1.c_2.h(androidx.compose.foundation.layout.d_2.e(baseModifier, gap), restartComposer, 6);
			HtmlText("\u7b80\u4ecb\uff1a", video.getDesc(), 0, restartComposer, 6, 4);
			ComposeGroups.endGroups(restartComposer, false, true, false, false);
			d1.c_2.h(androidx.compose.foundation.layout.d_2.e(baseModifier, spacing), restartComposer, 6);
			// PlayClickAction captures this iteration's video and the context read above, so each
			// button acts on its own entry.
			androidx.compose.ui.e buttonModifier = j2_2.C(androidx.compose.foundation.layout.c_2.h(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7), new PlayClickAction(video, context));
			long contentColor = t_2.d;
			long buttonColor = Palette.accentColor;
			ActionButtonKt.ActionButton(buttonModifier, "\u7acb\u5373\u64ad\u653e", 0, contentColor, new t_2(buttonColor), false, restartComposer, 27696, 36);
			ComposeGroups.endGroups(restartComposer, false, true, false, false);
			ComposeGroups.endGroups(restartComposer, false, true, false, false);
			items.add(Unit.INSTANCE);
		}
		ComposeGroups.endGroups(restartComposer, false, true, false, false);
		e0_2.b traceSentinelEnd = e0_2.a_5;
		final d2_2 scope = restartComposer.X();
		if (scope != null) {
			// Re-invokes this composable when the scope recomposes
			final class VideoListRestart extends Lambda implements Function2 {
				public VideoListRestart() {
					super(2);
				}

				@Override
				public final Object invoke(Object composerArg, Object changedArg) {
					i_2 nextComposer = (i_2) composerArg;
					((Number) changedArg).intValue();
					int flags = androidx.activity.p_2.m0(changed | 1);
					VideoList(list, nextComposer, flags);
					return Unit.INSTANCE;
				}
			}
			scope.d = new VideoListRestart();
		}
	}

	/**
	 * Bound to one video and context. On invoke it records the event first, then passes both to
	 * VideoNavigator.playVideo.
	 */
	public static final class PlayClickAction extends Lambda implements Function0
	{
		final Context $context;
		final VideoInfo $video;

		public PlayClickAction(final VideoInfo video, final Context context) {
			super(0);
			this.$video = video;
			this.$context = context;
		}

		@Override
		public final Object invoke() {
			EventTracker.track("搜索观看视频", "视频", "点击");
			VideoNavigator.playVideo(this.$context, this.$video);
			return Unit.INSTANCE;
		}
	}
}
