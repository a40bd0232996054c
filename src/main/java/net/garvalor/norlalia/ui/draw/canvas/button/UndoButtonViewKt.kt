/*
 * Shows an UndoButtonView inside a Compose preview through AndroidView, and JvmName fixes the name
 * of the generated class.
 */
@file:JvmName("UndoButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.draw.common.customview.button.UndoButtonView

@Preview
@Composable
fun UndoButtonViewPreview() {
    // Passes null for attrs, so no XML attributes reach the view.
    AndroidView(factory = { context -> UndoButtonView(context, null) })
}
