/*
 * Turns the view model's frames and selected frames into one row model per frame and hands each
 * new list to the timeline adapter. combine emits once both flows have a value, then again
 * whenever either changes, rebuilding the whole list.
 */
package app.draw

import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.FrameAdapter
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class AnimationToolsFramesCollector(
    private val activity: DrawActivity,
    private val timeline: FrameAdapter
) {
    suspend fun collectFrames() {
        combine(
            activity.viewModel.frames,
            activity.viewModel.selectedFrames
        ) { frames, selectedFrames ->
            frames.map {
                AnimationSimpleFrameViewModel(
                    activity.viewModel.currentFrameIndex,
                    it,
                    selectedFrames
                )
            }
        }
            .collect {
                timeline.submitList(it)
            }
    }
}
