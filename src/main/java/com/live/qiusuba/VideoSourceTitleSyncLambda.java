package com.live.qiusuba;

import com.live.qiusuba.remote.resp.MediaSourceItem;

import java.util.List;

/**
 * Coroutine body that copies the chosen source's title into selectedTitle whenever the source map
 * has entries.
 */
@e7.DebugMetadata(c = "com.live.qiusuba.VideoPlayActivity$onCreate$1$1$1$2$1", f = "VideoPlayActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoSourceTitleSyncLambda extends e7.SuspendLambda implements j7.Function2 {
    public final o0.SnapshotStateList<k6.PlayOption> sourceItems;
    public final f0.MutableState<com.google.gson.internal.l_2<String, List<MediaSourceItem>>> sourceMap;
    public final f0.MutableState<Integer> selectedIndex;
    public final f0.MutableState<String> selectedTitle;

    public VideoSourceTitleSyncLambda(o0.SnapshotStateList<k6.PlayOption> sourceItems, f0.MutableState<com.google.gson.internal.l_2<String, List<MediaSourceItem>>> sourceMap, f0.MutableState<Integer> selectedIndex, f0.MutableState<String> selectedTitle, c7.Continuation<? super VideoSourceTitleSyncLambda> continuation) {
        super(2, (c7.Continuation) continuation);
        this.sourceItems = sourceItems;
        this.sourceMap = sourceMap;
        this.selectedIndex = selectedIndex;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a0.a_2.P(obj);
        // An empty map means no sources are loaded yet, so the title is left as is rather than
        // indexing into sourceItems.
        if (!this.sourceMap.getValue().isEmpty()) {
            // The index must be within sourceItems; a stale index past the list end throws on get.
            int idx = VideoPlayContent.readEpisodeIndex(this.selectedIndex);
            this.selectedTitle.setValue(this.sourceItems.get(idx).c);
        }
        return y6.Unit.INSTANCE;
    }

    @Override
    public final c7.Continuation<y6.Unit> create(Object obj, c7.Continuation<?> continuation) {
        // Each launch gets a fresh instance holding the same captured state holders.
        return (c7.Continuation<y6.Unit>) (c7.Continuation) new VideoSourceTitleSyncLambda(this.sourceItems, this.sourceMap, this.selectedIndex, this.selectedTitle, (c7.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoSourceTitleSyncLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (c7.Continuation) continuation)).invokeSuspend(y6.Unit.INSTANCE);
    }
}
