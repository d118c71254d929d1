package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;

/**
 * Placeholder for the match screen, until the match-detail issue brings in the real ActivityVideo (it waits
 * under the root src/main/java with the many classes it needs) and this file gives way to it. launch() is the
 * real file's, unchanged; the screen itself is empty.
 */
public class ActivityVideo extends ActivityBase {

    /**
     * Arguments go through SPUtils rather than Intent extras, so a new launch overwrites the
     * previous match. "live_url_item" is cleared so a stale float-window stream is not restored
     * for a different match.
     */
    public static void launch(int matchType, int matchId, String matchLiveName, String playback) {
        SPUtils.getInstance().put("match_type", matchType, true);
        SPUtils.getInstance().put("match_id", matchId, true);
        SPUtils.getInstance().put("match_live_name", matchLiveName, true);
        SPUtils.getInstance().put("playback", playback, true);
        SPUtils.getInstance().remove("live_url_item", true);

        Activity act = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(act, ActivityVideo.class);
        // CLEAR_TOP makes an existing ActivityVideo below the top receive this launch instead of
        // stacking a second copy; NEW_TASK is needed because the current activity is fetched from
        // AppManagerXQ and may not be the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }
}
