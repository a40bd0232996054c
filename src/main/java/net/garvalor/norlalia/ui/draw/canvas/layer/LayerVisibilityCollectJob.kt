/*
 * Collects the view model's visible flow and switches the right image view between the visible and
 * invisible layer icons on each emission. execute suspends for as long as that collection runs.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

/**
 * 背景レイヤーの visibility 変化をコレクトし、アイコンに bind するジョブ。
 * Fragment の onViewCreated でセットアップする。
 */
internal class LayerVisibilityCollectJob(
    private val fragment: CanvasLayersFragment
) {

    private inner class LayerVisibilityBinder : FlowCollector<Boolean> {
        override suspend fun emit(visible: Boolean) {
            fragment.binding.rightImageView.setImageResource(
                if (visible) R.drawable.ic_layer_visible else R.drawable.ic_layer_invisible
            )
        }
    }

    suspend fun execute() {
        fragment.viewModel.visible.collect(LayerVisibilityBinder())
    }
}
