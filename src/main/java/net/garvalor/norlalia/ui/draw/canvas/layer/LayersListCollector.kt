/*
 * Keeps the layer adapter and the bottom sheet's peek height in step with the view model's layer
 * list. Each non-null emission submits the list to the adapter. It then adds measured view heights
 * to fixed dp spacings and applies the total as the new peek height, with animation.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import util.dpToPxIntFragment

class LayersListCollector(
    private val fragment: CanvasLayersFragment,
    private val adapter: LayerListAdapter,
) {
    /**
     * Suspends for as long as the layers flow is collected, so the caller must run it in a
     * coroutine.
     */
    suspend fun collect() {
        fragment.run {
            viewModel.layers.collect { layers ->
                if (layers != null) {
                    adapter.submitList(layers)
                    // The size comes from the flow's current value, not from the list just
                    // emitted.
                    viewModel.layers.value.let { list ->
                        if (list != null) {
                            val listSize = list.size
                            // Views not yet laid out report a height of 0, which shrinks the sum.
                            val countSize = binding.countTextView.height
                            // In dp terms, 3 layers give a list height of 3 * 65 - 2 * 1 = 193,
                            // under the cap. With 6 layers the list would need 385, so the 350 cap
                            // applies.
                            val switchSize = binding.toggleSwitchView.height
                            // The list area grows with the layer count but is capped at 350dp
                            val listMaxSize = kotlin.math.min(
                                dpToPxIntFragment(350, this),
                                (dpToPxIntFragment(65, this) * listSize) - ((listSize - 1) * dpToPxIntFragment(1, this)),
                            )
                            val optionsSize = binding.optionsContainer.height
                            // The 81dp allowance is counted only while the background image
                            // container is visible.
                            val alphaSize = if (binding.backgroundImageContainer.visibility == View.VISIBLE) dpToPxIntFragment(81, this) else 0
                            val containerSize = binding.containerLayout.height
                            val includeMargin = dpToPxIntFragment(24, this)

                            val lastPeekHeight = countSize + includeMargin + switchSize + includeMargin + listMaxSize + dpToPxIntFragment(17, this) + optionsSize + alphaSize + includeMargin + containerSize + includeMargin + dpToPxIntFragment(32, this)
                            // If the sheet behavior is null, the peek height is left as it was.
                            bottomSheetBehavior?.setPeekHeight(lastPeekHeight, true)
                        }
                    }
                }
            }
        }
    }
}
