/*
 * Draws the hot-list section: a tab for each list, a page of ranked videos for each list, and each
 * ranked row. Tabs hold no selection; the caller passes selectedIndex, and a tap gives the scope,
 * the LazyListState and the tab's index to the click action. A video row derives its rank from its
 * position and shows its cover, medal or number, tags and plain-text description. A tap on the row
 * logs an event, then opens the video through Navigator.
 */
package app.home2

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.EventTracker
import app.widgets.coverImage
import com.live.qiusuba.R
import com.live.qiusuba.data.VideoInfo
import common.Navigator
import kotlinx.coroutines.CoroutineScope
import theme.Palette

/**
 * One hot-list tab (RankListItemContent.java, in Kotlin): the hot label for the first, else its name,
 * highlighted while selected; a tap scrolls the lists to its page.
 */
@Composable
fun LazyRowHotListContent(
    typeList: List<String>,
    index: Int,
    scope: CoroutineScope,
    videoListState: LazyListState,
    selectedIndex: Int,
) {
    // The tab itself holds no selected state; the highlight depends only on the selectedIndex
    // passed in.
    Box(modifier = Modifier.clickable(onClick = RankClickAction(scope, videoListState, index))) {
        // The first tab always shows the hot icon untinted (Color.Unspecified keeps the drawable's
        // own colours), so selection never changes its look; other tabs read typeList[index],
        // which must be in range.
        if (index == 0) {
            Icon(
                painterResource(R.drawable.hot_label), contentDescription = null,
                modifier = Modifier.height(16.dp).offset(y = (-1).dp), tint = Color.Unspecified
            )
        } else {
            Text(
                typeList[index], color = if (selectedIndex == index) Palette.Primary else Palette.secondaryText,
                fontSize = 14.sp, fontWeight = FontWeight.Bold
            )
        }
    }
    // The spacer is emitted after the Box into the caller's row, so every tab, the last included,
    // is followed by 14dp.
    Spacer(Modifier.width(14.dp))
}

/** One hot list's page, widthDp wide: its videos ranked from 1. */
@Composable
fun LazyRowVideoListContent(itemList: List<VideoInfo>, widthDp: Dp) {
    Column(modifier = Modifier.width(widthDp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Ranks come from each video's position in itemList, so the list must already be in rank
        // order; Column composes every item at once, with no laziness.
        itemList.forEachIndexed { index, video -> RankItem(video, index) }
    }
}

/**
 * One ranked video (RankItemKt.java, in Kotlin): its cover, the medal of ranks 1 to 3 (else the rank) with
 * the title, then its tags and description; a tap opens the video. index counts from 0.
 */
@Composable
fun RankItem(data: VideoInfo, index: Int) {
    val coverHeight = 100.dp
    // Covers keep a 1 : 1.42 width-to-height ratio, so the 100dp height gives a width of about
    // 70.4dp.
    val coverWidth = coverHeight / 1.42f
    // index counts from 0, so index 0 is rank 1, and index 5 prints 6.
    val rank = index + 1
    val context = LocalContext.current
    // The whole row takes the tap, and the analytics event is logged before the video opens.
    Row(modifier = Modifier.height(coverHeight).clickable {
        EventTracker.track("推荐榜观看视频", "视频", "点击")
        Navigator.openVideo(context, data)
    }) {
        Box(modifier = Modifier.width(coverWidth).height(coverHeight).clip(RoundedCornerShape(5.dp))) {
            coverImage(data)
        }
        Spacer(Modifier.width(4.dp))
        Column(modifier = Modifier.padding(4.dp)) {
            Row {
                Box(modifier = Modifier.width(30.dp), contentAlignment = Alignment.Center) {
                    // Ranks 1 to 3 get a medal, with rank 3 taking the else branch below; rank 4
                    // and above show the number instead.
                    if (rank <= 3) {
                        val medal = when (rank) {
                            1 -> R.drawable.ic_top1
                            2 -> R.drawable.ic_top2
                            else -> R.drawable.ic_top3
                        }
                        Icon(
                            painterResource(medal), contentDescription = null,
                            modifier = Modifier.width(18.dp).height(16.dp).offset(y = (-1).dp), tint = Color.Unspecified
                        )
                    } else {
                        // offset moves the 18sp number 2dp right and 4.5dp up without changing the
                        // space it takes in layout.
                        Text(
                            rank.toString(), modifier = Modifier.offset(2.dp, (-4.5).dp), color = Palette.Primary,
                            fontSize = 18.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.sp
                        )
                    }
                }
                Text(data.title, color = Palette.titleText, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 13.sp)
            }
            Column(modifier = Modifier.padding(start = 8.dp)) {
                // The genres, else the second tag list
                val tags = data.tags5.ifEmpty { data.tags2 }
                Spacer(Modifier.height(6.dp))
                // An empty tag list leaves this line blank; a long one is cut to a single line
                // with an ellipsis.
                Text(
                    tags.joinToString("·") { TagNameMapper.INSTANCE(it) as String }, color = Palette.secondaryText,
                    fontSize = 12.sp, lineHeight = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                Spacer(Modifier.height(3.dp))
                // desc may hold HTML, and Html.fromHtml turns it into plain text so tags and
                // entities do not show; at most three lines appear before the ellipsis.
                Text(
                    Html.fromHtml(data.desc).toString(), color = Palette.secondaryText, fontSize = 12.sp,
                    lineHeight = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 3
                )
            }
        }
    }
}
