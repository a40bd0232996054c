/*
 * Compose previews that host BucketButtonView through AndroidView, one in its default state and
 * one switched to active.
 */
@file:JvmName("BucketButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.draw.common.customview.button.BucketButtonView

@Composable
@Preview
fun BucketButtonViewPreview() {
    AndroidView(factory = { BucketButtonView(it, null) })
}

@Composable
@Preview
fun BucketButtonViewActivePreview() {
    AndroidView(
        factory = {
            BucketButtonView(it, null).apply {
                // Runs inside factory, so the view is active from the moment it is created.
                setActive(true)
            }
        }
    )
}
