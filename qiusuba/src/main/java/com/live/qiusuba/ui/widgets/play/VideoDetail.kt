/*
 * Lays out a video's detail block from a VideoInfo: its title, a clock icon with the publication
 * date, and its tags. The tag row scrolls sideways, so any number of tags fits on one line without
 * wrapping. Each tag is drawn by TitleText.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusuba.R
import com.live.qiusuba.data.VideoInfo
import dimens.Dimens
import theme.Palette

/** As VideoDetailKt.java: the title, "发布时间·" with the date, and a scrolling row of the tags. */
@Composable
fun VideoDetail(videoInfo: VideoInfo) {
    // The side padding comes from Dimens, so it lines up with the rest of the page.
    Column(Modifier.padding(start = Dimens.horizontalPadding, top = 20.dp, end = Dimens.horizontalPadding)) {
        Text(videoInfo.title, Modifier.padding(5.dp), color = Palette.titleText, fontSize = 18.sp, fontWeight = FontWeight(600))
        Row(Modifier.padding(5.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.time), null, Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
            // pubDate is appended as it stands, with no formatting.
            Text("发布时间·" + videoInfo.pubDate, color = Palette.secondaryText, fontSize = 12.sp, fontWeight = FontWeight(400))
            // Adds 17dp of empty space after the date, at the end of the row.
            Spacer(Modifier.width(17.dp))
        }
        // The scroll state is remembered, so the row keeps its offset across recompositions.
        Row(Modifier.padding(5.dp).horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
            // Uses the tags5 list and its TagName field as VideoInfo names them; an empty list
            // leaves the row empty but still padded.
            videoInfo.tags5.forEach {
                TitleText(it.TagName)
                Spacer(Modifier.width(5.dp))
            }
        }
    }
}

/** A tag, as TitleText.java draws it: 12sp text on a faint pink-to-violet diagonal gradient. */
@Composable
fun TitleText(title: String) {
    Text(
        title,
        Modifier.background(Brush.linearGradient(listOf(Color(0x33FB91FA), Color(0x337D58F6)))).padding(16.dp, 5.dp),
        color = Color(0xFFA293D3), fontSize = 12.sp, fontWeight = FontWeight(400)
    )
}
