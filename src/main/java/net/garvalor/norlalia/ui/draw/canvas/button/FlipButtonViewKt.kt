/*
 * Shows FlipButtonView in a Compose design-time preview through AndroidView. JvmName fixes the
 * name of the class generated for this file.
 */
@file:JvmName("FlipButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Preview
@Composable
fun FlipButtonViewPreview() {
    // The factory gets the Context and relies on the constructor's null default for attrs.
    AndroidView(factory = { FlipButtonView(it) })
}
