package net.garvalor.norlalia.ui.draw.animation.timeline

class LayerCountCoroutine(
    private val fragment: AnimationTimelineFragment
) {
    suspend fun run() {
        // Recounted on every change of the frames, each frame holding one cell per layer.
        fragment.animationViewModel.frameViewModels.collect {
            val layerCount = it.maxOfOrNull { frame ->
                frame.cellViewModels.value.size
            } ?: 0
            // Premium users get a higher limit.
            fragment.binding!!.titleText.text =
                if (fragment.settings.isPremium) "$layerCount/300" else "$layerCount/100"
        }
    }
}
