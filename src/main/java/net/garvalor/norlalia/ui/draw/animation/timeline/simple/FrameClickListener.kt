/*
 * Callback for a tapped frame, given the tapped item view and the frame's model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.View

interface FrameClickListener {
    fun onFrameClicked(view: View, viewModel: AnimationSimpleFrameViewModel)
}
