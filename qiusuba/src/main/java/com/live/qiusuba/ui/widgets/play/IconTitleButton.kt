/*
 * Draws a tappable button with an icon over a label. The whole column, icon and title alike, is
 * the click target, and onClick receives no arguments. The icon is cropped to fill its fixed box,
 * so an image with another aspect ratio loses its edges instead of being letterboxed.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Palette

/** As IconTitleButtonKt.java: a clickable column of a 20x19 icon, an 8dp gap and a 12sp title. */
@Composable
fun IconTitleButton(iconId: Int, title: String, onClick: () -> Unit) {
    Column(Modifier.clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(iconId), null, Modifier.size(20.dp, 19.dp), contentScale = ContentScale.Crop)
        Spacer(Modifier.height(8.dp))
        // The colour comes from Palette.textColor rather than the Material theme, so it stays the
        // same in light and dark.
        Text(title, color = Palette.textColor, fontSize = 12.sp, fontWeight = FontWeight(400))
    }
}
