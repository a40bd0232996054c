package net.garvalor.norlalia.ui.draw.animation.timeline

import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView
import ui.AnimationLayerListener
import app.animation.viewmodel.AnimationLayerViewModel

/** レイヤー操作をタイムラインのビューモデルへ転送する AnimationLayerListener 実装 */
internal class LayerOptionsCallbacks(
    private val fragment: AnimationTimelineFragment,
) : AnimationLayerListener {

    override fun onLayerValueChanged(
        view: AnimationNumberView,
        layerViewModels: AnimationLayerViewModel,
    ) {
        // The layer index is read when the value changes, not when the listener is created.
        fragment.timelineViewModel.bindLayerTransparency(
            layerViewModels.layerIndex.value,
            view
        )
    }

    /**
     * Passes the inverse of the current visibility, so each tap flips it.
     */
    override fun onLayerSelected(layerViewModels: AnimationLayerViewModel) {
        fragment.timelineViewModel.toggleLayerVisibility(
            layerViewModels.layerIndex.value,
            !layerViewModels.isVisible.value,
        )
    }
}
