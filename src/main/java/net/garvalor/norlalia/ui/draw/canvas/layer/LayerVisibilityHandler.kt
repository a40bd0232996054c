/*
 * Asks the presenter to toggle visibility of the layer at the given index.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

class LayerVisibilityHandler(val fragment: CanvasLayersFragment) : (Int) -> Unit {
    override fun invoke(layerIndex: Int) {
        fragment.presenter.toggleVisibility(layerId = layerIndex)
    }
}
