/*
 * Forwards a layer row's menu request to the presenter, with the layer index and the view to
 * anchor on.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

class LayerMenuHandler(val fragment: CanvasLayersFragment) : (View, Int) -> Unit {
    override fun invoke(
        anchorView: View,
        layerIndex: Int,
    ) {
        fragment.presenter.showLayerMenu(targetLayerIndex = layerIndex, anchor = anchorView)
    }
}
