/*
 * Forwards a layer index and opacity value to the adapter's onOpacityTrackingStopped, if one is
 * set.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

internal class OpacityChangeForwarder(private val adapter: LayerListAdapter) : (Int, Float) -> Unit {
    override fun invoke(index: Int, value: Float) {
        adapter.onOpacityTrackingStopped?.invoke(index, value)
    }
}
