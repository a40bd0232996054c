package app.drawsize

import p0.Text
import s0.Composable

/**
 * Shows the given string as is, with default text styling.
 */
@Composable
private fun DrawSizeTitleText(it: String) {
    Text(
        it,
    )
}
