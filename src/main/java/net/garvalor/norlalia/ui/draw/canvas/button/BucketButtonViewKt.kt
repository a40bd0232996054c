@file:JvmName("BucketButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Composable
@Preview
fun BucketButtonViewPreview() {
    // Shows the default, inactive state.
    AndroidView(factory = { BucketButtonView(it) })
}

@Composable
@Preview
fun BucketButtonViewActivePreview() {
    AndroidView(
        factory = {
            BucketButtonView(it).apply {
                // Set before the factory returns, so the first draw already shows the active grid.
                isActive = true
            }
        }
    )
}
