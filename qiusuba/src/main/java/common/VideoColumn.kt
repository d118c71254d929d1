/*
 * Lays out a list of videos as a wrapping grid, with each item's width worked out from the screen
 * width.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.widgets.videoItem
import com.live.qiusuba.data.VideoInfo
import dimens.Dimens

/**
 * As VideoCardKt.videoColumn: videos three to a line, 8dp apart, lines 10dp apart. A tap hands the video's id to
 * onClick when given, else reports event and button and opens the video.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun videoColumn(list: List<VideoInfo>, onClick: ((String) -> Unit)? = null, event: String, button: String) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Subtracts both side paddings and the two 8dp gaps of a three-item line before dividing: on a
    // 360dp screen, (360 − 32 − 16) / 3 gives 104dp per item.
    val itemWidth = (screenWidth - Dimens.horizontalPadding * 2 - 16.dp) / 3
    FlowRow(
        modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // event and button are passed to videoItem's title and modifier parameters as they stand;
        // onClick is passed on unchanged, null included.
        list.forEach { videoItem(video = it, itemDimension = itemWidth, title = event, modifier = button, onClick = onClick) }
    }
}
