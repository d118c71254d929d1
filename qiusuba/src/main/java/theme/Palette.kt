package theme

import androidx.compose.ui.graphics.Color

/** The app's colours. */
object Palette {
    val Primary = Color(0xFF7D58F6)
    val background = Color(0xFF000000)
    val titleText = Color(0xFFEEEEEE)
    val secondaryText = Color(0xFF999999)
    val hintText = Color(0xFFBBBBBB)
    val score = Color(0xFFFFA033)
    // The shade at the foot of a cover, under its title
    val gradientEnd = Color(0xCC000000)
}
