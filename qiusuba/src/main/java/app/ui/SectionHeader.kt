/*
 * Draws a section's title row with an optional "more" link over its right end. A full-width Box
 * holds two layers: a padded Row with the optional icon and the title, and, with showMore, a
 * second Row aligned to the Box's centre-end that holds the link text and an arrow. Only that
 * second Row takes taps, so the title itself never runs onClick.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusuba.R
import dimens.Dimens
import theme.Palette

/**
 * A section's header (SectionHeader.java, in Kotlin): its 25dp icon (scaled by iconScale), the bold title
 * and, with showMore, the moreText link at the end, which runs onClick.
 */
@Composable
fun SectionHeader(
    title: String,
    icon: Int? = null,
    showMore: Boolean = false,
    moreText: String = "查看全部",
    iconScale: Float = 1f,
    horizontalPadding: Dp = Dimens.horizontalPadding,
    onClick: (() -> Unit)? = null,
) {
    // The full width lets the link row reach the screen's right side instead of sitting just after
    // the title.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontalPadding, Dimens.verticalPadding)
        ) {
            if (icon != null) {
                // scale is applied after size, so the icon is drawn larger or smaller but still
                // takes 25dp in the layout: with iconScale 1.2 it draws at 30dp over a 25dp slot.
                Image(
                    painterResource(icon), contentDescription = null, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(25.dp).scale(iconScale)
                )
                // The gap is inside the icon check, so a header without an icon starts its title
                // right at the padding.
                Spacer(Modifier.width(5.dp))
            }
            Text(title, color = Palette.titleText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        if (showMore) {
            // The link is pulled 20dp in from the Box's end. clickable comes last in the chain, so
            // the text, the 3dp gap and the arrow form one tap target; with onClick null a tap
            // does nothing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterEnd).offset(x = (-20).dp).clickable { onClick?.invoke() }
            ) {
                Text(moreText, color = Palette.secondaryText, fontSize = 14.sp)
                Spacer(Modifier.width(3.dp))
                // The arrow is drawn at a fixed 5 by 7 dp.
                Image(painterResource(R.drawable.enter), contentDescription = null, modifier = Modifier.size(5.dp, 7.dp))
            }
        }
    }
}
