/*
 * Wraps content in a clickable box that remembers its own window bounds and passes them to
 * onClick. The bounds are refreshed on each global positioning pass and moved up by the status bar
 * height, so the reported Rect is measured from below the status bar.
 */
package app.ui2

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import app.save.ui.clickableRipple

@Composable
fun StatusBarClickable(
    onClick: (Rect) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val rect = remember { mutableStateOf(Rect()) }
    val context = LocalContext.current
    // Looks up the platform status_bar_height dimension by name; when getIdentifier finds nothing
    // it returns 0, and the height then falls back to 0.
    val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight =
        if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else 0

    Box(
        modifier = Modifier
            .clickableRipple(enabled = true, onClick = {
                onClick(rect.value)
            })
            .onGloballyPositioned { coordinates ->
                // Store the bounds shifted up by the status bar height.
                val bounds = coordinates.boundsInWindow()
                // For example, a box whose window top is 100 with a 24-pixel status bar is stored
                // with a top of 76.
                rect.value = Rect(
                    bounds.left.toInt(),
                    (bounds.top - statusBarHeight).toInt(),
                    bounds.right.toInt(),
                    (bounds.bottom - statusBarHeight).toInt(),
                )
            }
    ) {
        content()
    }
}
