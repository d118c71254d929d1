/*
 * Shows an HLS stream in a Compose layout and ties its playback to the host lifecycle.
 * CustomVideoPlayer keeps one player, a resume position, a paused-on-stop flag and the latest
 * lifecycle event across passes. It registers an observer whose disposal releases the player, and
 * it loads a new source only when the uri differs from the current item. The view update step then
 * acts on the stored event: on stop it saves the position and pauses, and on resume it seeks or
 * resumes. savePlaybackPosition keeps the position in a Preference keyed by the media id, which a
 * later load of that id reads back.
 */
package com.live.qiusuba.ui.widgets.play;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.u0_2;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.i_2$a_2$a;
import f0.n1_2;
import f0.v0_2;
import f0.x0_2;

import java.util.Collections;
import java.util.List;

import k7.u_2;
import k7.x_2;

import l4.o_2;
import l4.p_2;
import l4.r0_2;
import l4.s0_2;

import prefs.Preference;

import t5.q_2;
import t5.t_2;

import theme.Palette;

import y5.d0_2;

import z.h1_2;

public final class CustomVideoPlayerKt {

    /**
     * Bits 1, 2, 4 and 8 of defaults mark uri, mediaId, modifier and onFullscreenClick as not
     * passed. Each parameter owns three bits of changed and dirty, masked by 14, 112, 896 and 7168
     * in turn. While a group is still zero, the parameter is compared with G, or with l for the
     * callback. The higher bit (4, 32, 256, 2048) is added when that call returns true, and the
     * lower bit (2, 16, 128, 1024) otherwise.
     */
    public static final void CustomVideoPlayer(final String uri, final String mediaId, androidx.compose.ui.e modifier, j7.a_2<y6.k_2> onFullscreenClick, f0.i_2 composer, final int changed, final int defaults) {
        androidx.compose.ui.e modifier2;
        j7.a_2 onFullscreenClick2;
        f0.j_2 restartGroup = composer.p(549929959);
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartGroup.G(uri) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartGroup.G(mediaId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 896) == 0) {
            modifier2 = modifier;
            dirty |= restartGroup.G(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            onFullscreenClick2 = onFullscreenClick;
        } else if ((changed & 7168) == 0) {
            onFullscreenClick2 = onFullscreenClick;
            dirty |= restartGroup.l(onFullscreenClick2) ? 2048 : 1024;
        } else {
            onFullscreenClick2 = onFullscreenClick;
        }
        // 5851 covers bit 0 and the lowest and highest bit of each group, and 1170 is 2 + 16 + 128
        // + 1024. So x() replaces the body only when bit 0 is clear, every parameter carries just
        // its lower bit and r() returns true. A parameter left to its default sets 384 for
        // modifier, and 384 & 5851 is 128, so it counts as unchanged.
        if ((dirty & 5851) == 1170 && restartGroup.r()) {
            restartGroup.x();
        } else {
            // Defaults are filled in only on this branch, so on the x() path modifier2 and
            // onFullscreenClick2 keep the values passed in.
            if ((defaults & 4) != 0) {
                modifier2 = androidx.compose.ui.e.a_2.c;
            }
            if ((defaults & 8) != 0) {
                onFullscreenClick2 = EmptyCallback.instance;
            }
            e0_2$b compositionLocals = e0_2.a_5;
            final Context context = (Context) restartGroup.k(u0_2.b_4);
            // Holds a resume position across recompositions; it is set when a new stream loads
            // and cleared after the seek on resume.
            restartGroup.f(-492369756);
            Object rememberedPosition = restartGroup.e0();
            // Each block between f(-492369756) and U(false) builds its object only when the value
            // read from e0 is the marker f0.i_2.a_2.a, then stores it with N0.
            if (rememberedPosition == f0.i_2.a_2.a) {
                rememberedPosition = new x_2();
                restartGroup.N0(rememberedPosition);
            }
            restartGroup.U(false);
            final x_2 lastPosition = (x_2) rememberedPosition;
            restartGroup.f(-492369756);
            Object rememberedPlayer = restartGroup.e0();
            i_2$a_2$a emptySlot = f0.i_2.a_2.a;
            if (rememberedPlayer == emptySlot) {
                Log.d("VideoPlayActivity Player", "exoPlayer remember init");
                k7.k_2.f(context, "ctx");
                t5.n_2 allocator = new t5.n_2(16);
                // The j calls pair each number given to the l4.j_2 constructor below with a named
                // value, for example minBufferMs 2000 with bufferForPlaybackMs 1500 and
                // maxBufferMs 10000 with minBufferMs 2000. Changing a constructor argument without
                // its j call puts the two out of step.
                l4.j_2.j("bufferForPlaybackMs", 1500, 0, "0");
                l4.j_2.j("bufferForPlaybackAfterRebufferMs", 2000, 0, "0");
                l4.j_2.j("minBufferMs", 2000, 1500, "bufferForPlaybackMs");
                l4.j_2.j("minBufferMs", 2000, 2000, "bufferForPlaybackAfterRebufferMs");
                l4.j_2.j("maxBufferMs", 10000, 2000, "minBufferMs");
                l4.j_2 loadControl = new l4.j_2(allocator, 2000, 10000, 1500, 2000, -1, true);
                o_2.b_2 builder = new o_2.b_2(context);
                // u5.a_2.d is given !builder.t before each write, and t is set to true last, so
                // these steps need a builder whose t is still false.
                u5.a_2.d(!builder.t);
                builder.f = new p_2(loadControl);
                u5.a_2.d(!builder.t);
                builder.t = true;
                l4.e0_2 newPlayer = new l4.e0_2(builder);
                restartGroup.N0(newPlayer);
                rememberedPlayer = newPlayer;
            }
            restartGroup.U(false);
            final o_2 player = (o_2) rememberedPlayer;
            restartGroup.f(-492369756);
            Object rememberedPausedFlag = restartGroup.e0();
            if (rememberedPausedFlag == emptySlot) {
                rememberedPausedFlag = new u_2();
                restartGroup.N0(rememberedPausedFlag);
            }
            restartGroup.U(false);
            final u_2 pausedOnStop = (u_2) rememberedPausedFlag;
            Log.d("VideoPlayActivity Player", "exoPlayer init id:" + player.hashCode());
            restartGroup.f(-492369756);
            Object rememberedEvent = restartGroup.e0();
            if (rememberedEvent == emptySlot) {
                // The state holds ON_CREATE until the observer writes its first event.
                rememberedEvent = d1.c_2.L(androidx.lifecycle.j_2.a_2.ON_CREATE);
                restartGroup.N0(rememberedEvent);
            }
            restartGroup.U(false);
            final n1_2<androidx.lifecycle.j_2.a_2> lifecycleEvent = (n1_2<androidx.lifecycle.j_2.a_2>) rememberedEvent;
            final androidx.lifecycle.o_2 lifecycleOwner = (androidx.lifecycle.o_2) restartGroup.k(u0_2.d_4);
            // The lambda registers the observer on owner.a() and returns a PlayerDisposableEffect
            // holding the owner, observer, player and context, whose dispose undoes the
            // registration and releases the player.
            x0_2.a(lifecycleOwner, new j7.l_2<v0_2, f0.u0_2>() {
                @Override
                public final f0.u0_2 l(v0_2 scope) {
                    k7.k_2.f(scope, "$this$DisposableEffect");
                    CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1 observer = new CustomVideoPlayerKt$CustomVideoPlayer$2$observer$1(lifecycleEvent);
                    androidx.lifecycle.o_2 owner = lifecycleOwner;
                    owner.a().a(observer);
                    return new PlayerDisposableEffect(owner, observer, player, context);
                }
            }, restartGroup);
            // A null uri skips loading; the player keeps whatever item it had, and the view is
            // still built.
            if (uri != null) {
                r0_2 currentItem = player.m();
                // Only reload the player when the requested stream differs from the current one.
                if (!k7.k_2.a(currentItem != null ? currentItem.b : null, uri)) {
                    Log.d("VideoPlayActivity Player", "setMedia: " + uri + ", last media pos: " + player.g());
                    // Runs before the new source replaces the item, so the position is stored
                    // under the old item's id.
                    savePlaybackPosition(context, player);
                    q_2.a_2 dataSourceFactory = new q_2.a_2(context);
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                    Bundle bundle = new Bundle();
                    // A null mediaId is stored as "", which savePlaybackPosition and the lookup
                    // below both skip, so that stream neither saves nor restores a position.
                    bundle.putString("id", mediaId == null ? "" : mediaId);
                    s0_2.a_2 metadataBuilder = new s0_2.a_2();
                    metadataBuilder.G = bundle;
                    s0_2 metadata = new s0_2(metadataBuilder);
                    r0_2.a_2.a_3 clippingBuilder = new r0_2.a_2.a_3();
                    y5.e0_2 emptyMap = y5.e0_2.h;
                    y5.p_2.b_2 emptyCollection = y5.p_2.c;
                    d0_2 emptyImmutableList = d0_2.f;
                    List streamKeys = Collections.emptyList();
                    d0_2 subtitleConfigurations = d0_2.f;
                    r0_2.f_2 requestMetadata = r0_2.f_2.d;
                    Uri parsedUri = Uri.parse(uri);
                    r0_2.e localConfiguration;
                    if (parsedUri != null) {
                        localConfiguration = new r0_2.e(parsedUri, streamKeys, subtitleConfigurations);
                    } else {
                        localConfiguration = null;
                    }
                    Object defaultMediaId = r0_2.h;
                    r0_2.b_2 clippingConfiguration = new r0_2.b_2(clippingBuilder);
                    r0_2.c_2 liveConfiguration = new r0_2.c_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                            -3.4028235E38F, -3.4028235E38F);
                    r0_2.d_2 playbackProperties = localConfiguration;
                    r0_2 mediaItem = new r0_2(uri, clippingConfiguration, localConfiguration, liveConfiguration, metadata, requestMetadata);
                    playbackProperties.getClass();
                    g5.a_2 baseParserFactory = factory.c;
                    List<b5.c_2> keys = playbackProperties.c;
                    // The parser factory is wrapped with g5.c_2 only when playbackProperties.c is
                    // non-empty; otherwise factory.c is used unchanged.
                    g5.i_2 parserFactory = !keys.isEmpty() ? new g5.c_2(baseParserFactory, keys) : baseParserFactory;
                    f5.h_2 mediaDataSourceFactory = factory.a;
                    f5.d_2 extractorFactory = factory.b;
                    h1_2 loaderFactory = factory.e;
                    factory.f.getClass();
                    playbackProperties.getClass();
                    t_2 errorPolicy = factory.g;
                    m4.f_2 drmProvider = factory.d;
                    f5.h_2 trackerDataSourceFactory = factory.a;
                    drmProvider.getClass();
                    g5.b_2 playlistTracker = new g5.b_2(trackerDataSourceFactory, errorPolicy, parserFactory);
                    long timeOffset = factory.j;
                    boolean allowChunkless = factory.h;
                    int metadataType = factory.i;
                    // The source is assembled from the factory's fields and passed to T. It is
                    // followed by e() and f(), the same pair the ON_CREATE case calls when an item
                    // exists.
                    player.T(new HlsMediaSource(mediaItem, mediaDataSourceFactory, extractorFactory, loaderFactory, errorPolicy, playlistTracker, timeOffset, allowChunkless, metadataType));
                    player.e();
                    player.f();
                    r0_2 loadedItem = player.m();
                    // lastPlayPosition stays 0 when there is no item or the id is "". Otherwise it
                    // is the Preference value stored for that id, defaulting to 0.
                    long lastPlayPosition = 0L;
                    if (loadedItem != null) {
                        r0_2 item = player.m();
                        k7.k_2.c(item);
                        BaseBundle extras = item.e.I;
                        k7.k_2.c(extras);
                        String id = extras.getString("id", "");
                        if (!k7.k_2.a(id, "")) {
                            k7.k_2.e(id, "id");
                            lastPlayPosition = ((Number) new Preference<>(context, id, 0L).get()).longValue();
                        }
                    }
                    // Read by the ON_RESUME case, which acts only on values above 10000. A saved
                    // 7000, for example, is never applied and stays until the next load overwrites
                    // it.
                    lastPosition.b = lastPlayPosition;
                    Log.d("VideoPlayActivity Player", "init lastPlayPosition=" + lastPlayPosition + ", url=" + uri);
                }
            }
            androidx.compose.ui.e playerModifier = androidx.compose.foundation.layout.d_2.d(d1.c_2.p(modifier2, Palette.background));
            final j7.a_2 fullscreenClick = onFullscreenClick2;
            // The factory creates the q6.n_2 view bound to player. The update lambda reads
            // lifecycleEvent.getValue(), the state the observer writes.
            d2.c_2.a(new j7.l_2<Context, q6.n_2>() {
                @Override
                public final q6.n_2 l(Context ctx) {
                    k7.k_2.f(ctx, "ctx");
                    q6.n_2 playerView = new q6.n_2(ctx);
                    playerView.setPlayer(player);
                    playerView.setFullscreenButtonClickListener(new w0.n_2(6, fullscreenClick));
                    // -1 for both sizes is FrameLayout.LayoutParams.MATCH_PARENT, so the view
                    // fills its container.
                    playerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    return playerView;
                }
            }, playerModifier, new j7.l_2<q6.n_2, y6.k_2>() {
                // Applies the latest lifecycle event of the owner to the player.
                @Override
                public final y6.k_2 l(q6.n_2 it) {
                    k7.k_2.f(it, "it");
                    // Ordinals 0 to 5 are the cases logged as ON_CREATE through ON_DESTROY.
                    // ON_START and ON_PAUSE only log, and any other ordinal does nothing.
                    int ordinal = lifecycleEvent.getValue().ordinal();
                    switch (ordinal) {
                        case 0:
                            Log.d("VideoPlayActivity Player", "ON_CREATE");
                            if (player.m() != null) {
                                player.e();
                                player.f();
                            }
                            break;
                        case 1:
                            Log.d("VideoPlayActivity Player", "ON_START");
                            break;
                        case 2:
                            Log.d("VideoPlayActivity Player", "ON_RESUME lastPos:" + lastPosition.b);
                            long position = lastPosition.b;
                            // At 10000 or below, nothing is applied. Above it, 15000 for example
                            // leads to x(15000) and b = 0, so later resumes do not repeat it. This
                            // branch breaks before the pausedOnStop check, so a flag set by
                            // ON_STOP stays true until a later resume.
                            if (position > 10000L) {
                                player.x(position);
                                lastPosition.b = 0L;
                                break;
                            }
                            // Resumes only if ON_STOP paused a playing player; the flag is
                            // cleared once it has been used.
                            if (pausedOnStop.b) {
                                pausedOnStop.b = false;
                                player.f();
                            }
                            break;
                        case 3:
                            Log.d("VideoPlayActivity Player", "ON_PAUSE");
                            break;
                        case 4:
                            Log.d("VideoPlayActivity Player", "ON_STOP pos:" + player.g());
                            // Saved before pausing, so the stored position is the one at stop
                            // time, under the current item's id.
                            CustomVideoPlayerKt.savePlaybackPosition(context, player);
                            if (player.F()) {
                                pausedOnStop.b = true;
                                player.pause();
                            }
                            break;
                        case 5:
                            Log.d("VideoPlayActivity Player", "ON_DESTROY");
                            if (player.F()) {
                                player.stop();
                            }
                            player.release();
                            break;
                        default:
                            break;
                    }
                    return y6.k_2.a;
                }
            }, restartGroup, 0, 0);
        }
        // When X() returns a scope, its d is set to a lambda that calls CustomVideoPlayer again
        // with the same uri, mediaId and defaults. It also passes the possibly defaulted modifier
        // and callback, and changed | 1 through androidx.activity.p_2.m0.
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final androidx.compose.ui.e restartModifier = modifier2;
            final j7.a_2 restartClick = onFullscreenClick2;
            scope.d = new j7.p_2() {
                @Override
                public final Object G0(Object composer2, Object num) {
                    f0.i_2 composer3 = (f0.i_2) composer2;
                    ((Number) num).intValue();
                    CustomVideoPlayerKt.CustomVideoPlayer(uri, mediaId, restartModifier, restartClick, composer3, androidx.activity.p_2.m0(changed | 1), defaults);
                    return y6.k_2.a;
                }
            };
        }
    }

    /**
     * Writes player.g() into a Preference keyed by the "id" entry of item.e.I. It does nothing
     * when m() returns no item or the id is "". It is called before a new stream loads, on
     * ON_STOP, and from PlayerDisposableEffect.dispose.
     */
    public static final void savePlaybackPosition(Context ctx, o_2 player) {
        k7.k_2.f(ctx, "ctx");
        k7.k_2.f(player, "player");
        if (player.m() != null) {
            r0_2 item = player.m();
            k7.k_2.c(item);
            BaseBundle baseBundle = item.e.I;
            k7.k_2.c(baseBundle);
            String id = baseBundle.getString("id", "");
            if (!k7.k_2.a(id, "")) {
                k7.k_2.e(id, "id");
                new Preference<>(ctx, id, 0L).set(player.g());
            }
        }
    }
}
