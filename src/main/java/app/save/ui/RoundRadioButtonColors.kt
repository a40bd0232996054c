/*
 * Groups the background and text colors that RoundRadioButton switches between based on its
 * selected flag.
 */
package app.save.ui

import androidx.compose.ui.graphics.Color

data class RoundRadioButtonColors(
    val selectedBackgroundColor: Color,
    val unselectedBackgroundColor: Color,
    val selectedTextColor: Color,
    val unselectedTextColor: Color
)
