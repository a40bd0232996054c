/*
 * Turns a click on a timeline frame into a frame selection on the presenter, passing the clicked
 * view, which may be null, along.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.FrameClickListener
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class FrameSelectionListener(private val activity: DrawActivity) : FrameClickListener {
    override fun onFrameClicked(view: View?, simpleFrameViewModel: AnimationSimpleFrameViewModel) {
        // The index is read at click time.
        val frameIndex = simpleFrameViewModel.frameViewModel.frameIndex.value
        activity.presenter.selectFrame(frameIndex, view)
    }
}
