package net.garvalor.norlalia.ui.draw.animation.timeline

import kotlinx.coroutines.flow.combine

class LayerCountCoroutine(
    private val fragment: AnimationTimelineFragment
) {
    suspend fun run() {
        // Frames are combined only as a trigger: a frame change re-emits the same layers, so the
        // cell total is recounted.
        combine(
            fragment.animationViewModel.layers,
            fragment.animationViewModel.currentFrames
        ) { layers, _ ->
            layers
        }.collect {
            val layerCount = it.sumOf { frame ->
                frame.cellViewModels.value.size
            }
            // Premium users get a higher limit.
            fragment.binding!!.titleText.text =
                if (fragment.settings.isPremium) "$layerCount/300" else "$layerCount/100"
        }
    }
}
