/*
 * Compose preview that hosts the imported FlipVerticalButtonView through AndroidView.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.draw.common.customview.button.FlipVerticalButtonView

@Preview
@Composable
fun FlipVerticalButtonViewPreview() {
    // The factory receives the Context from AndroidView and passes null attributes.
    AndroidView(
        factory = {
            FlipVerticalButtonView(it, null)
        }
    )
}
