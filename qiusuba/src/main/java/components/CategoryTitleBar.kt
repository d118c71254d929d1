/*
 * A 48dp bar with two overlaid texts: the back glyph pinned to the start, and the name centred
 * across the full width whatever the glyph's size.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.findActivity

/** The category page's title bar: a back arrow that closes the page, and the category's name (code) centred. */
@Composable
fun CategoryTitleBar(code: String, modifier: Modifier) {
    val context = LocalContext.current
    Box(modifier = modifier.height(48.dp)) {
        Text(
            "‹", color = Color(0xFF333333), fontSize = 30.sp,
            modifier = Modifier.align(Alignment.CenterStart).clickable { context.findActivity()?.finish() }
                .padding(horizontal = 16.dp)
        )
        Text(
            code, color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
