/*
 * Passes a position and value to the adapter's onOpacityChange callback and does nothing while it
 * is null.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

internal class LayerValueForwarder(private val adapter: LayerListAdapter) : (Int, Float) -> Unit {
    override fun invoke(position: Int, value: Float) {
        adapter.onOpacityChange?.invoke(position, value)
    }
}
