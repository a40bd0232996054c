/*
 * Lets the Compose preview tooling render the imported RedoButtonView by wrapping the classic view
 * in AndroidView.
 */
@file:JvmName("RedoButtonViewKt")

package net.garvalor.norlalia.ui.draw.canvas.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import net.garvalor.norlalia.draw.common.customview.button.RedoButtonView

@Preview
@Composable
fun RedoButtonViewPreview() {
    // The factory receives the Context as it and passes no attribute set.
    AndroidView(factory = { RedoButtonView(it, null) })
}
