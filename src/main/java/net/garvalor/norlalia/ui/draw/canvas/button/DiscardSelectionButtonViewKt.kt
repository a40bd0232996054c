/*
 * Shows DiscardSelectionButtonView in a Compose preview by letting AndroidView create it from the
 * preview's Context, with no attributes supplied.
 */
@file:JvmName("DiscardSelectionButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Preview(showBackground = true)
@Composable
fun DiscardSelectionButtonViewPreview() {
    AndroidView(
        factory = {
            DiscardSelectionButtonView(it)
        },
    )
}
