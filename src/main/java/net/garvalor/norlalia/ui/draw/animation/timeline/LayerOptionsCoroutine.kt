/*
 * Rebuilds the layer options list and the border list each time the layer list emits, then
 * recomputes the sheet's peek height because the row counts changed. Runs until the calling
 * coroutine is cancelled.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import app.animation.viewmodel.AnimationLayerViewModel
import ui.AnimationLayerAdapter

/** レイヤー一覧からオプションリストと境界線の数を更新する */
internal suspend fun collectLayerOptions(fragment: AnimationTimelineFragment) {
    fragment.animationViewModel.layers.collect { layers ->
        // The timeline rows share the layers' own state flows, so a toggle shows on both.
        val layerViewModels = layers.orEmpty().map { AnimationLayerViewModel(it.layerIndex, it.isVisible, it.transparency) }
        fragment.binding!!.apply {
            animationLayerOptionsView.binding.recyclerView.adapter =
                AnimationLayerAdapter(
                    fragment.requireActivity(),
                    LayerOptionsCallbacks(fragment)
                )
                    .also { it.submitList(layerViewModels.toList()) }
            // A null layer list becomes an empty one here, giving zero border rows.
            layerList.adapter = LayerBorderAdapter(layerViewModels.size)
        }
        fragment.updatePeekHeight()
    }
}
