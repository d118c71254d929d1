/*
 * Coroutine body that rebuilds the episode list for the selected source line. It looks up the
 * current source's url in the source map and turns each media item into a PlayOption numbered from
 * 0, then replaces the episodes with them. It then clamps the episode index and publishes the
 * chosen episode's url. It shares all six state holders with its caller and uses
 * VideoPlayContent's index readers. create and invoke copy the captured state into a new instance
 * and run it without suspending.
 */
package com.live.qiusuba;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.gson.internal.LinkedTreeMap;
import com.live.qiusuba.remote.resp.MediaSourceItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import model.PlayOption;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.live.qiusuba.VideoPlayActivity$onCreate$1$1$1$1$1", f = "VideoPlayActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadSourcesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList<PlayOption> episodes;
    public final MutableState<Integer> episodeIndex;
    public final MutableState<Integer> sourceIndex;
    public final MutableState<LinkedTreeMap<String, List<MediaSourceItem>>> sourceMap;
    public final SnapshotStateList<PlayOption> sources;
    public final MutableState<String> currentUrl;

    public LoadSourcesTask(SnapshotStateList<PlayOption> episodes, SnapshotStateList<PlayOption> sources, MutableState<LinkedTreeMap<String, List<MediaSourceItem>>> sourceMap, MutableState<Integer> sourceIndex, MutableState<Integer> episodeIndex, MutableState<String> currentUrl, Continuation<? super LoadSourcesTask> continuation) {
        super(2, (Continuation) continuation);
        this.episodes = episodes;
        this.sources = sources;
        this.sourceMap = sourceMap;
        this.sourceIndex = sourceIndex;
        this.episodeIndex = episodeIndex;
        this.currentUrl = currentUrl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadSourcesTask(this.episodes, this.sources, this.sourceMap, this.sourceIndex, this.episodeIndex, this.currentUrl, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSourcesTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState<LinkedTreeMap<String, List<MediaSourceItem>>> sourceMapState = this.sourceMap;
        // With an empty source map nothing changes: episodes, both indexes and the url keep their
        // current values.
        if (!sourceMapState.getValue().isEmpty()) {
            // Clearing first makes this a replacement of the list rather than an append.
            this.episodes.clear();
            SnapshotStateList<PlayOption> episodeList = this.episodes;
            LinkedTreeMap<String, List<MediaSourceItem>> value = sourceMapState.getValue();
            int readLineIndex = VideoPlayContent.readLineIndex(this.sourceIndex);
            // The selected line's url is the map key. The line index must lie within sources, and
            // checkNotNull throws if the key has no entry.
            List<MediaSourceItem> list = value.get(this.sources.get(readLineIndex).getUrl());
            Intrinsics.checkNotNull(list);
            int i = 0;
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (MediaSourceItem item : list) {
                int i2 = i + 1;
                // i turns negative only if the count wraps past Integer.MAX_VALUE, and then an
                // index overflow is thrown.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String name = item.getName();
                // An item lacking a name or a url makes the task throw instead of adding a partial
                // option.
                Intrinsics.checkNotNull(name);
                String url = item.getUrl();
                Intrinsics.checkNotNull(url);
                // Options are numbered by position, so three items become PlayOptions 0, 1 and 2.
                arrayList.add(new PlayOption(i, name, url));
                i = i2;
            }
            episodeList.addAll(arrayList);
            // An index still inside the new list is kept and anything else resets to 0. For
            // example, index 5 with 3 episodes becomes 0, while index 1 stays 1.
            this.episodeIndex.setValue(VideoPlayContent.readEpisodeIndex(this.episodeIndex) < this.episodes.size() ? VideoPlayContent.readEpisodeIndex(this.episodeIndex) : 0);
            // Skipped if the source had no items, since index 0 is then out of range.
            if (!this.episodes.isEmpty()) {
                this.currentUrl.setValue(this.episodes.get(VideoPlayContent.readEpisodeIndex(this.episodeIndex)).getUrl());
            }
        }
        return Unit.INSTANCE;
    }
}
