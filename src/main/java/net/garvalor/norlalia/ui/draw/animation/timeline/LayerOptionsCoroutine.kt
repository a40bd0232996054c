package net.garvalor.norlalia.ui.draw.animation.timeline

import ui.AnimationLayerAdapter

/** レイヤー一覧からオプションリストと境界線の数を更新する */
internal suspend fun collectLayerOptions(fragment: AnimationTimelineFragment) {
    fragment.animationViewModel.layerViewModels.collect { layerViewModels ->
        fragment.binding!!.apply {
            // A fresh adapter is built on each emission instead of updating the existing one.
            animationLayerOptionsView.binding.optionList.adapter =
                AnimationLayerAdapter(
                    fragment.requireActivity(),
                    LayerOptionsCallbacks(fragment)
                )
                    .also { it.submitList(layerViewModels.toList()) }
            // Border row count always matches the current layer count.
            layerList.adapter = LayerBorderAdapter(layerViewModels.size)
        }
        AnimationTimelineFragment.updatePeekHeight(fragment)
    }
}
