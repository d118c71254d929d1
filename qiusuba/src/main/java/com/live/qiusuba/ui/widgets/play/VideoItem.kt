/*
 * Draws one selectable option from a PlayOption, with its name on a single line. The selected flag
 * switches the background and text colours and adds a border. A tap passes the same PlayOption
 * back to onClick.
 */
package com.live.qiusuba.ui.widgets.play

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.PlayOption
import theme.Palette

/** One choice (a line or an episode) as VideoItemKt.java draws it: a rounded box, the chosen one framed in highlight. */
@Composable
fun VideoItem(data: PlayOption, modifier: Modifier = Modifier, selected: Boolean = false, onClick: (PlayOption) -> Unit) {
    val shape = RoundedCornerShape(5.dp)
    val box = modifier.background(if (selected) Palette.selectedBackground else Palette.itemBackground)
        .clip(shape)
        .clickable { onClick(data) }
    // The border is added after clip and clickable, so it follows the same 5dp rounded shape
    // around the outside.
    Box(modifier = if (selected) box.border(0.5.dp, Palette.highlight, shape) else box, contentAlignment = Alignment.Center) {
        // maxLines 1 cuts off long names, and a 15sp line height under a 16sp font keeps the box
        // compact.
        Text(
            data.name, Modifier.padding(12.dp, 8.dp), color = if (selected) Palette.highlight else Palette.itemText,
            fontSize = 16.sp, fontWeight = FontWeight(400), letterSpacing = 0.5.sp, textAlign = TextAlign.Center,
            lineHeight = 15.sp, maxLines = 1
        )
    }
}
