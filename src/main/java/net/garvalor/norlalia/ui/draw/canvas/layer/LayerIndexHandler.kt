/*
 * Passes the selected index to the presenter as the layer to select.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

class LayerIndexHandler(val fragment: CanvasLayersFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        fragment.presenter.selectLayer(layerId = selectedIndex)
    }
}
