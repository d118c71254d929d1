/*
 * Shows hot search terms as wrapping chips under a header; it keeps no state and passes a tapped
 * term out through onClick.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.SectionHeader
import theme.Palette

/** The suggestions as chips under their header; a tap searches one. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ListSection(list: List<String>, onClick: (String) -> Unit) {
    Column {
        // The header gets no horizontal padding of its own, so it lines up with the left edge of
        // the chips.
        SectionHeader("热门搜索", horizontalPadding = 0.dp)
        // FlowRow moves chips onto a new line when the width runs out, leaving 10dp between chips
        // across and down.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The modifiers apply in order. clip comes first, so the translucent background and
            // the tap ripple follow the rounded shape. Padding comes after clickable, so the whole
            // chip, padding included, takes the tap.
            list.forEach { item ->
                Text(
                    item, color = Palette.titleText, fontSize = 13.sp, maxLines = 1,
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color(0x33FFFFFF))
                        .clickable { onClick(item) }
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                )
            }
        }
    }
}
