/*
 * Forwards an opacity change for one layer to the presenter, with alpha passed through unchanged.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

class OpacityChangeHandler(val fragment: CanvasLayersFragment) : (Int, Float) -> Unit {
    override fun invoke(
        layerIndex: Int,
        alpha: Float,
    ) {
        fragment.presenter.setOpacity(alpha = alpha, layerIndex = layerIndex)
    }
}
