/*
 * Opens VideoPlayActivity with the VideoInfo as its "media" extra; @JvmStatic lets Java callers
 * use Navigator.openVideo without going through INSTANCE.
 */
package common

import android.content.Context
import android.content.Intent
import com.live.qiusuba.VideoPlayActivity
import com.live.qiusuba.data.VideoInfo

// The one opener of a video's play screen (the code also calls it app.common.VideoNavigator.playVideo and a0.a_2.H).
object Navigator {
    @JvmStatic
    fun openVideo(context: Context, video: VideoInfo) {
        context.startActivity(Intent(context, VideoPlayActivity::class.java).putExtra("media", video))
    }
}
