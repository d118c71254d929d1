package app.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widgets.videoItem
import com.live.qiusuba.R
import com.live.qiusuba.data.VideoInfo
import dimens.Dimens
import theme.Palette

/** A section's header: its 25dp icon, the bold title and, with showMore, a "查看全部" link at the end. */
@Composable
fun CoverAndTitle(title: String, icon: Int, showMore: Boolean, onMoreClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding)
        ) {
            Image(
                painterResource(icon), contentDescription = null, contentScale = ContentScale.Crop,
                modifier = Modifier.size(25.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(title, color = Palette.titleText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        if (showMore) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterEnd).offset(x = (-20).dp).clickable(onClick = onMoreClick)
            ) {
                Text("查看全部", color = Palette.secondaryText, fontSize = 14.sp)
                Spacer(Modifier.width(3.dp))
                Image(painterResource(R.drawable.enter), contentDescription = null, modifier = Modifier.size(5.dp, 7.dp))
            }
        }
    }
}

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
        list.forEach { videoItem(video = it, itemDimension = itemWidth, title = "主页观看视频", modifier = "视频") }
    }
}
