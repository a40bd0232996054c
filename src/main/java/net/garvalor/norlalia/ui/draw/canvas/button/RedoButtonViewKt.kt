@file:JvmName("RedoButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

@Preview
@Composable
fun RedoButtonViewPreview() {
    // This compiles only because RedoButtonView's attrs has a default.
    AndroidView(factory = { RedoButtonView(it) })
}
