/*
 * Forwards an anchor view and layer index to the adapter's onAnchorMenuClick callback, doing
 * nothing while that callback is null.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

internal class AnchorMenuForwarder(private val adapter: LayerListAdapter) : (View, Int) -> Unit {
    override fun invoke(anchorView: View, index: Int) {
        adapter.onAnchorMenuClick?.invoke(anchorView, index)
    }
}
