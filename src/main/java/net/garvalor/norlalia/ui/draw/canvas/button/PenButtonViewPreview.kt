/*
 * Hosts a PenButtonView inside Compose through AndroidView, creating it from the composition's
 * context.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun PenButtonViewPreview() {
    AndroidView(factory = { context -> PenButtonView(context) })
}
