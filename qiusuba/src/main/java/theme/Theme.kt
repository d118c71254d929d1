/*
 * Picks a Material 2 colour set based on the system's dark mode and wraps the content in it; Java
 * sees this file's functions on a class named Theme.
 */
@file:JvmName("Theme")

package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/** The app's Material theme; dynamicColor (the wallpaper's colours) has no Material 2 form and changes nothing. */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) {
        darkColors(primary = Palette.Primary, background = Palette.background)
    } else {
        // The light set keeps Material's default background and replaces only the primary colour.
        lightColors(primary = Palette.Primary)
    }
    MaterialTheme(colors = colors, content = content)
}
