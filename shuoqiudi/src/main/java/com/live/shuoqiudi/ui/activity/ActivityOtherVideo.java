package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;

import timber.log.Timber;

/**
 * Placeholder for the other sports' match screen, until the real ActivityOtherVideo (under the root
 * src/main/java) can come in: it plays the match's lines in the DKPlayer classes that the match-detail issue
 * brings (PIPManager, VideoController, MyVideoView, ActivityLinkTv, Share2) and has the chat tab. launch() is
 * the real file's, unchanged; the screen itself is empty.
 */
public class ActivityOtherVideo extends ActivityBase {

    /**
     * Writes the match type and id synchronously because the new page's onCreate reads them
     * straight back from SPUtils. Dropping "live_url_item" keeps a fresh launch from reusing a
     * stream that an earlier floating window saved.
     */
    public static void launch(int matchType, int matchId, EntryMatchOther.DataBean.DataListBean entry) {
        SPUtils.getInstance().put("match_type", matchType, true);
        SPUtils.getInstance().put("match_id", matchId, true);
        SPUtils.getInstance().remove("live_url_item", true);

        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, ActivityOtherVideo.class);
        // NEW_TASK lets this start from any current activity. CLEAR_TOP brings back an existing
        // instance of this page instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("OTHER_LIVA", entry);
        Timber.d("launch");
        Timber.d("launch="+ (entry == null ? "null" : entry.toString()));
        activity.startActivity(intent);
    }
}
