/*
 * Passes a position to the adapter's onItemClick callback and does nothing while that callback is
 * null.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

internal class LayerSelectForwarder(private val adapter: LayerListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onItemClick?.invoke(position)
    }
}
