/*
 * Fixed colour constants read directly by composables, outside the Material colour scheme;
 * AppTheme also takes Primary and background from here.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The app's colours. */
object Palette {
    val Primary = Color(0xFF7D58F6)
    val background = Color(0xFF000000)
    // Titles, on the black home and the white category page alike
    val titleText = Color(0xFF888888)
    val secondaryText = Color(0xFF999999)
    val hintText = Color(0xFFBBBBBB)
    val score = Color(0xFFFFA033)
    // The shade at the foot of a cover, under its title
    val gradientEnd = Color(0xCC000000)
    // The play screen's choices (lines, episodes): plain, chosen (its border and text in highlight)
    val itemBackground = Color(0xFF1F1F1F)
    val selectedBackground = Color(0xFF2A2140)
    /**
     * The same value as Primary, so changing Primary also recolours chosen items.
     */
    val highlight = Primary
    val itemText = Color(0xFFCCCCCC)
    /**
     * A separate field from itemText with the same value, so either one can change without the
     * other.
     */
    val textColor = Color(0xFFCCCCCC)
    val iconTint = Color(0xFF999999)
    // The cast screen: the scan button, a chosen device, the exit dialog's button bar
    val castButton = Color(0xFF212025)
    val deviceSelected = Color(0xFFC470E2)
    val buttonBarBackground = Color(0xFFF2F2F2)
}
