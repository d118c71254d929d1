package common

import android.content.Context
import android.content.Intent
import com.live.qiusuba.data.VideoInfo

// The one opener of a video's play screen (the code also calls it app.common.VideoNavigator.playVideo and a0.a_2.H).
object Navigator {
    @JvmStatic
    fun openVideo(context: Context, video: VideoInfo) {
        // VideoPlayActivity joins the build with the video play issue
        context.startActivity(Intent().setClassName(context, "com.live.qiusuba.VideoPlayActivity").putExtra("media", video))
    }
}
