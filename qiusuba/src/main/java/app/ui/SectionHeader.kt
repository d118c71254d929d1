package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
 * As SectionHeader.java: a section's header, its 25dp icon (scaled by iconScale) when given, the bold title and,
 * with showMore, the moreText link at the end.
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
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontalPadding, Dimens.verticalPadding)) {
            if (icon != null) {
                Box(if (iconScale != 1f) Modifier.size(25.dp).scale(iconScale) else Modifier.size(25.dp)) {
                    Image(painterResource(icon), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
                Spacer(Modifier.width(5.dp))
            }
            Text(title, color = Palette.titleText, fontSize = 18.sp, fontWeight = FontWeight(600))
        }
        if (showMore) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterEnd).offset(x = (-20).dp).clickable { onClick?.invoke() }
            ) {
                Text(moreText, color = Palette.secondaryText, fontSize = 14.sp, fontWeight = FontWeight(400))
                Spacer(Modifier.width(3.dp))
                Image(painterResource(R.drawable.enter), null, Modifier.size(5.dp, 7.dp))
            }
        }
    }
}
