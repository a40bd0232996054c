/*
 * Shows BorderButtonView in a Compose preview by wrapping the Android view with AndroidView, using
 * the default null attributes.
 */
@file:JvmName("BorderButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Preview
@Composable
fun BorderButtonViewPreview() {
    AndroidView(factory = { BorderButtonView(it) })
}
