/*
 * Sets mediaUrl to the url of the selected entry in sourceItems each time it runs, as long as both
 * the source map and sourceItems hold entries. invoke builds a fresh instance through create, then
 * runs invokeSuspend once with Unit. The four Compose state holders are shared with the code that
 * created this object, so the write to mediaUrl reaches whatever reads that state.
 */
package com.live.qiusuba;

import com.live.qiusuba.remote.resp.MediaSourceItem;

import java.util.List;

/**
 * Coroutine body that copies the chosen episode's url into mediaUrl whenever the source map
 * has entries.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.live.qiusuba.VideoPlayActivity$onCreate$1$1$1$2$1", f = "VideoPlayActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoSourceUrlSyncLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The list that the selected position indexes into; the chosen entry's url becomes the new
    // mediaUrl.
    public final androidx.compose.runtime.snapshots.SnapshotStateList<model.PlayOption> sourceItems;
    public final androidx.compose.runtime.MutableState<com.google.gson.internal.LinkedTreeMap<String, List<MediaSourceItem>>> sourceMap;
    // Read only through VideoPlayContent.readEpisodeIndex, which turns it into a position in
    // sourceItems.
    public final androidx.compose.runtime.MutableState<Integer> selectedIndex;
    // The output of the body: written here, never read.
    public final androidx.compose.runtime.MutableState<String> mediaUrl;

    public VideoSourceUrlSyncLambda(androidx.compose.runtime.snapshots.SnapshotStateList<model.PlayOption> sourceItems, androidx.compose.runtime.MutableState<com.google.gson.internal.LinkedTreeMap<String, List<MediaSourceItem>>> sourceMap, androidx.compose.runtime.MutableState<Integer> selectedIndex, androidx.compose.runtime.MutableState<String> mediaUrl, kotlin.coroutines.Continuation<? super VideoSourceUrlSyncLambda> continuation) {
        // Arity 2 matches Function2, whose invoke takes a scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.sourceItems = sourceItems;
        this.sourceMap = sourceMap;
        this.selectedIndex = selectedIndex;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, before any state is read or written.
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty map means no sources are loaded yet, and an empty sourceItems a line without
        // episodes, so the url is left as is rather than indexing into sourceItems.
        if (!this.sourceMap.getValue().isEmpty() && !this.sourceItems.isEmpty()) {
            // The index must be within sourceItems; a stale index past the list end throws on get.
            int idx = VideoPlayContent.readEpisodeIndex(this.selectedIndex);
            this.mediaUrl.setValue(this.sourceItems.get(idx).getUrl());
        }
        // The body never suspends, so it always completes in one call and returns Unit.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance holding the same captured state holders.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VideoSourceUrlSyncLambda(this.sourceItems, this.sourceMap, this.selectedIndex, this.mediaUrl, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope goes to create but is not kept; invokeSuspend then runs the whole body at
        // once.
        return ((VideoSourceUrlSyncLambda) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
