/*
 * Adapts an optional no-argument callback to a View click; with a null callback, clicks are
 * ignored.
 */
package app.canvases

import android.view.View

internal class ViewClickAction(private val onClick: (() -> Unit)?) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick?.invoke()
    }
}
