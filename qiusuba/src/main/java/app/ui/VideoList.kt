/*
 * Lays out search results as rows, with helpers for labelled text and a pill button. VideoList
 * walks the list once: each row has a cover from videoItem, sized from the screen width, next to a
 * column of the title, HtmlText lines and an ActionButton. The cover and the button both open the
 * video and log an event under the same event name. HtmlText puts a styled label before a value
 * stripped of its HTML. ActionButton is a styled Text that gets its click from the modifier the
 * caller passes.
 */
package app.ui

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.EventTracker
import app.widgets.videoItem
import com.live.qiusuba.data.VideoInfo
import common.Navigator
import dimens.Dimens
import theme.Palette

/**
 * The search results (VideoScreenKt.java, in Kotlin), one row a video: its cover, then title, cast,
 * genres (when it has any), summary and "立即播放", which opens the video.
 */
@Composable
fun VideoList(list: List<VideoInfo>) {
    // screenWidthDp comes from the current configuration, so a rotation recomposes the list with
    // the new width.
    val width = LocalConfiguration.current.screenWidthDp.dp
    val context = LocalContext.current
    Column(modifier = Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        list.forEach { video ->
            // 38.2% of the width inside the page's padding
            val imageWidth = (width - Dimens.horizontalPadding * 2) * 0.382f
            // Example: with a 360dp screen and 16dp of padding on each side, the cover is (360 −
            // 32) × 0.382 ≈ 125.3dp wide, and the text column takes what is left after the 16dp
            // spacer.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.width(imageWidth)) {
                    // navigate = true puts the title and score over the cover. No onClick is
                    // passed, so a tap goes through videoItem's own logging and navigation.
                    videoItem(video, imageWidth, navigate = true, title = "搜索观看视频", modifier = "视频")
                }
                Spacer(Modifier.width(16.dp))
                Column {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(Modifier.height(10.dp))
                        Text(video.title, color = Palette.titleText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(8.dp))
                        // The cast line is always drawn: with no tags4, joinToString gives an
                        // empty string and the label "主演：" stands alone.
                        HtmlText("主演：", video.tags4.joinToString(" ") { it.TagName })
                        Spacer(Modifier.height(8.dp))
                        // The spacer after this block is outside the check, so a video without
                        // genres gets two 8dp spacers in a row, a 16dp gap before the summary.
                        if (video.tags5.isNotEmpty()) {
                            HtmlText("类型：", video.tags5.joinToString(" ") { it.TagName })
                        }
                        Spacer(Modifier.height(8.dp))
                        // The summary goes through Html.fromHtml as well, so markup in desc shows
                        // as plain text.
                        HtmlText("简介：", video.desc)
                    }
                    Spacer(Modifier.height(16.dp))
                    ActionButton(
                        Modifier.padding(bottom = 16.dp).clickable {
                            EventTracker.track("搜索观看视频", "视频", "点击")
                            Navigator.openVideo(context, video)
                        },
                        "立即播放", Color.White, Palette.Primary
                    )
                }
            }
        }
    }
}

/** The bold, dimmer label first, then second read as HTML; at most maxLines lines. */
@Composable
fun HtmlText(first: String, second: String, maxLines: Int = 3) {
    // Only the label gets the bold, 70% alpha span; the value keeps the Text's own colour and
    // weight.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = Palette.secondaryText.copy(alpha = 0.7f), fontWeight = FontWeight.Bold)) {
            append(first)
        }
        // toString drops the spans Html.fromHtml creates, so only the plain characters of second
        // are kept.
        append(Html.fromHtml(second).toString())
    }
    // A 13sp line height with 12sp text keeps lines close together; anything past maxLines (3 by
    // default) is cut off with an ellipsis.
    Text(
        text, color = Palette.secondaryText, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 13.sp,
        overflow = TextOverflow.Ellipsis, maxLines = maxLines
    )
}

/** A rounded button showing text. */
@Composable
fun ActionButton(modifier: Modifier, text: String, contentColor: Color, backgroundColor: Color) {
    // The caller's modifier comes first, then clip, background and padding. The background
    // therefore fills the rounded shape, including the 16 by 6 dp of padding around the text.
    Text(
        text, color = contentColor, fontSize = 12.sp,
        modifier = modifier.clip(RoundedCornerShape(15.dp)).background(backgroundColor).padding(horizontal = 16.dp, vertical = 6.dp)
    )
}
