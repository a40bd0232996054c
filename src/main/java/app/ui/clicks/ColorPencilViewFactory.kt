/*
 * Builds a ColorPencilView for AndroidView hosts, filling its parent so the caller's modifier sets
 * its size.
 */
package app.ui.clicks

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import net.garvalor.norlalia.draw.common.customview.ColorPencilView

internal val ColorPencilViewFactory: (Context) -> ColorPencilView = { context ->
    ColorPencilView(context, null).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
