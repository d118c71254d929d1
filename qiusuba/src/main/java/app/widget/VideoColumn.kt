/*
 * Lays out videos in a wrapping grid three wide, sized from the screen width. Three items and two
 * 8dp gaps fill the width inside the padding: with a 360dp screen and 16dp padding, each item is
 * (360 − 32 − 16) / 3 = 104dp. FlowRow starts a new line after every third item.
 */
package app.widget

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.widgets.videoItem
import com.live.qiusuba.data.VideoInfo
import dimens.Dimens

/** Videos three to a line, 8dp apart, lines 10dp apart; a tap opens the video. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VideoColumn(list: List<VideoInfo>) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val itemWidth = (screenWidth - Dimens.horizontalPadding * 2 - 16.dp) / 3
    FlowRow(
        modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // No onClick is given and navigate stays false, so the title sits under the cover and a
        // tap logs "主页观看视频" with the video id, then opens the video.
        list.forEach { videoItem(video = it, itemDimension = itemWidth, title = "主页观看视频", modifier = "视频") }
    }
}
