/*
 * Shared spacing values for page edges across the screens.
 */
package dimens

import androidx.compose.ui.unit.dp

/** The pages' padding. */
object Dimens {
    val horizontalPadding = 16.dp
    val verticalPadding = 10.dp
}
