/*
 * Draws the video tile shared by lists and grids. videoItem fixes the tile's width and derives the
 * cover height from it. With navigate, the title and score sit over the bottom of the cover;
 * without it, the cover (plus any play-list text) is stacked above the title. coverImage loads the
 * picture with Coil under a gradient. titleWithScore turns the score string into five star icons
 * or a no-score text.
 */
package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.EventTracker
import common.Navigator
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.live.qiusuba.R
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.data.getPlayListString
import theme.Palette

/**
 * One video: its cover (1.42 times as tall as wide) with title and score. With navigate the title sits on
 * the cover, else below it with the episode text on the cover. A tap hands the id to onClick when given, else
 * reports title (the event) and modifier (the button) and opens the video.
 */
@Composable
fun videoItem(
    video: VideoInfo, itemDimension: Dp, navigate: Boolean = false, title: String, modifier: String,
    onClick: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    // Example: a 100dp tile gets a 142dp cover.
    val coverHeight = itemDimension * 1.42f
    // The whole tile, title included, is one tap target. A given onClick replaces both the
    // tracking and the navigation.
    Box(modifier = Modifier.width(itemDimension).clickable {
        if (onClick != null) {
            onClick(video.id)
        } else {
            EventTracker.track(title, modifier, video.id)
            Navigator.openVideo(context, video)
        }
    }) {
        if (navigate) {
            // clip comes after the size, so the rounded corners cut both the image and the
            // gradient drawn inside.
            Box(modifier = Modifier.fillMaxWidth().height(coverHeight).clip(RoundedCornerShape(5.dp))) {
                coverImage(video)
            }
            // The title is aligned to the tile's bottom start and shifted 4dp right and 5dp up, so
            // it sits on the darkened foot of the cover.
            titleWithScore(video, Modifier.align(Alignment.BottomStart).offset(4.dp, (-5).dp), Color.White)
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth().height(coverHeight).clip(RoundedCornerShape(5.dp))) {
                    coverImage(video)
                    // The text appears only when getPlayListString returns a value; null draws
                    // nothing on the cover.
                    video.getPlayListString()?.let {
                        Text(
                            it, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.align(Alignment.BottomEnd).offset((-3).dp, (-5).dp)
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                titleWithScore(video)
            }
        }
    }
}

/** The cover image (img_default until and unless it loads) under a shade that darkens its foot. */
@Composable
fun coverImage(video: VideoInfo) {
    // fillMaxSize takes the clipped cover box the caller provides.
    Box(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(video.imageUrl)
                .placeholder(R.drawable.img_default).error(R.drawable.img_default).build(),
            contentDescription = video.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // The gradient runs from transparent at the top to gradientEnd at the bottom and is drawn
        // over the image, so white text laid on the foot stays readable.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Palette.gradientEnd))))
    }
}

/** The title on one line, then the score as five stars (out of ten), or "暂无评分". */
@Composable
private fun titleWithScore(video: VideoInfo, modifier: Modifier = Modifier, color: Color = Palette.titleText) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(video.title, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        // The score string is halved onto a five-star scale: "8.6" gives 4.3. Text that is not a
        // number, or is empty, gives 0.
        val stars = (video.score.toFloatOrNull() ?: 0f) / 2
        // With no score, a 2dp spacer takes the place of the star row's height above "暂无评分".
        if (stars == 0f) Spacer(Modifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (stars != 0f) {
                for (star in 1..5) {
                    // A star lights when stars reaches its number, with no half stars: 4.3 lights
                    // stars 1 to 4 and leaves star 5 off. A score of "0" counts as no score.
                    val icon = if (stars >= star) R.drawable.ic_star_active else R.drawable.ic_star_inactive
                    Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(10.dp))
                    Spacer(Modifier.width(3.dp))
                }
                Spacer(Modifier.width(3.dp))
            }
            // The raw score string is shown, not the halved value: "8.6" next to four lit stars.
            Text(
                if (stars == 0f) "暂无评分" else video.score, color = Palette.score,
                fontSize = if (stars == 0f) 11.sp else 13.sp, fontWeight = FontWeight.Bold
            )
        }
    }
}
