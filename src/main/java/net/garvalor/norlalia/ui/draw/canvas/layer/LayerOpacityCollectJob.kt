/*
 * Collects the view model's opacity flow and shows its inverse as a percentage on the title and on
 * the seek bar. execute suspends for as long as that collection runs.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

/**
 * 背景レイヤーの opacity 変化をコレクトし、title と seekBar に bind するジョブ。
 * Fragment の onViewCreated でセットアップする。
 */
internal class LayerOpacityCollectJob(
    private val fragment: CanvasLayersFragment
) {

    private inner class LayerOpacityBinder : FlowCollector<Float> {
        override suspend fun emit(opacity: Float) {
            // Opacity 0.25 gives (1 - 0.25) * 100 = 75, so the title ends in 75%. toInt truncates
            // rather than rounds.
            val alpha = ((1 - opacity) * 100).toInt()
            fragment.binding.titleTextView.text = "${fragment.getString(R.string.opacity)} $alpha%"
            fragment.binding.seekBar.progress = alpha
        }
    }

    suspend fun execute() {
        fragment.viewModel.opacity.collect(LayerOpacityBinder())
    }
}
