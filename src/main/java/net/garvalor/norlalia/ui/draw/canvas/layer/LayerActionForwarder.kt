/*
 * Passes a position to the adapter's onItemLongClick callback and does nothing while that callback
 * is null.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

internal class LayerActionForwarder(private val adapter: LayerListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onItemLongClick?.invoke(position)
    }
}
