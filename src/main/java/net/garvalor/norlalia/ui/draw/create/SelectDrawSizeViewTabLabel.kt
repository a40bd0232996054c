/*
 * Renders a tab title as bold 15 sp text, coloured primary when selected and grey otherwise.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R

internal class SelectDrawSizeViewTabLabel(
    private val isSelected: Boolean,
    private val title: String
) {
    @Composable
    operator fun invoke() {
        // Both colours come from resources during composition, so recomposing after a
        // configuration change picks up the current values.
        val color = if (isSelected) {
            colorResource(R.color.primary)
        } else {
            colorResource(R.color.text_gray)
        }
        Text(title, color = color, fontSize = 15.sp, fontWeight = FontWeight.W700)
    }
}
