/*
 * Passes each frame list emission to the frame adapter and, once the adapter has applied it,
 * resets the option list's scroll. If the list grew since the last emission, it jumps to the
 * start. Suspends until the caller's coroutine is cancelled.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.recyclerview.widget.LinearLayoutManager

/** フレーム一覧の変化をアダプタへ渡し、件数が増えたかどうかを反映後の処理へ渡す */
internal suspend fun collectTimelineCount(
    fragment: AnimationTimelineFragment,
    frameAdapter: AnimationFrameAdapter,
) {
    // Seeded from the current value, so that value's first emission does not count as growth.
    var previous = fragment.animationViewModel.frameViewModels.value.size
    fragment.animationViewModel.frameViewModels.collect { timeline ->
        val shouldScrollToStart = previous < timeline.size
        previous = timeline.size
        frameAdapter.submitList(
            timeline,
            {
                val layoutManager =
                    fragment.binding!!.optionList.layoutManager as? LinearLayoutManager
                        ?: return@submitList
                // Both positions are inclusive, so first 2 and last 5 give 4 rows.
                val visibleCount =
                    layoutManager.findLastVisibleItemPosition() -
                        layoutManager.findFirstVisibleItemPosition()
                val itemCount = visibleCount + 1

                if (shouldScrollToStart) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    fragment.binding!!.layerList.stopScroll()
                } else {
                    // Without growth, it still returns to the start when there are more frames
                    // than visible rows, for example 4 visible rows and 10 frames.
                    if (0 <= itemCount && itemCount < timeline.size) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                        fragment.binding!!.layerList.stopScroll()
                    }
                }
            }
        )
    }
}
