/*
 * Composable that shows the given string as Text with default styling.
 */
package app.drawsize

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
private fun DrawSizeTitleText(it: String) {
    Text(
        it,
    )
}
