package net.garvalor.norlalia.ui.draw.animation.timeline

import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView
import ui.AnimationLayerListener
import androidx.lifecycle.MutableLiveData
import app.draw.EditorView
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel
import app.animation.viewmodel.AnimationLayerViewModel

/** レイヤー操作をタイムラインのビューモデルへ転送する AnimationLayerListener 実装 */
internal class LayerOptionsCallbacks(
    private val fragment: AnimationTimelineFragment,
) : AnimationLayerListener {

    override fun onLayerValueChanged(
        view: AnimationNumberView,
        layerViewModels: AnimationLayerViewModel,
    ) {
        // The layer index is read when the value changes, not when the listener is created. The
        // editor screen opens the layer menu (opacity and layer actions) at the tapped number.
        (fragment.requireActivity() as? EditorView)?.showAnimationLayerMenu(
            layerViewModels.layerIndex.value,
            view
        )
    }

    /**
     * Flips the layer's visibility: the presenter stores the inverse of the current value, and the
     * row shows it.
     */
    override fun onLayerSelected(layerViewModels: AnimationLayerViewModel) {
        fragment.presenter.animationOnClickLayerVisibilityView(
            TimelineLayerVisibilityViewModel(layerViewModels.layerIndex.value, MutableLiveData(layerViewModels.isVisible.value)),
        )
        layerViewModels.isVisible.value = !layerViewModels.isVisible.value
    }
}
