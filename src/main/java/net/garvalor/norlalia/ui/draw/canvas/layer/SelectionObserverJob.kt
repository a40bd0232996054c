/*
 * Keeps the header controls in step with which layers are checked. invoke watches the layer list
 * and builds a combined flow of every layer's isChecked each time the list changes. The collector
 * then sets the toggle switch and enables or dims the other controls.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/** レイヤーのチェック状態をUIに反映 */
class SelectionObserverJob(val fragment: CanvasLayersFragment) {
    class SelectionStateCollector(
        val fragment: CanvasLayersFragment,
    ) : FlowCollector<Array<Boolean>> {
        override suspend fun emit(value: Array<Boolean>) {
            // The binding is force-unwrapped, so collection must stop before the fragment's view
            // goes away.
            with(fragment.binding!!) {
                // The switch is on only when all layers are checked.
                toggleSwitchView.isChecked = value.all { it }
                val hasSelected = value.contains(true)
                closeImageView.isEnabled = hasSelected
                thumbnailImageView.isEnabled = hasSelected
                arrowImageView.isEnabled = hasSelected
                // With no layer selected, the controls are disabled and drawn at half opacity.
                val alpha = if (hasSelected) 1.0f else 0.5f
                closeImageView.alpha = alpha
                titleTextView.alpha = alpha
                thumbnailImageView.alpha = alpha
                subtitleTextView.alpha = alpha
                arrowImageView.alpha = alpha
                captionTextView.alpha = alpha
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() {
        // flatMapLatest drops the previous combined flow when a new list arrives, so only the
        // current layers are reflected.
        fragment.viewModel.layers
            .filterNotNull()
            .flatMapLatest { layers ->
                // 各レイヤーのチェック状態を配列にまとめて流す
                combine(layers.map { it.isChecked }) { it }
            }
            .collect(SelectionStateCollector(fragment))
    }
}
