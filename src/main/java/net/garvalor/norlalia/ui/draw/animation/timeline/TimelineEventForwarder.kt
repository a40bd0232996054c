/*
 * Turns cell and frame taps into presenter calls on the fragment. A cell sends its index with its
 * layerIndex. A frame sends its anchor view with the frameIndex value read at the moment of the
 * tap.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import app.animation.viewmodel.AnimationCellViewModel
import app.animation.viewmodel.AnimationFrameViewModel

class TimelineEventForwarder(private val fragment: AnimationTimelineFragment) : AnimationCellListener {

    override fun bindCell(index: Int, view: View, cellViewModel: AnimationCellViewModel) {
        fragment.presenter.animationOnClickCell(index, cellViewModel.layerIndex)
    }

    override fun bindFrame(anchorView: View, frameViewModel: AnimationFrameViewModel) {
        fragment.presenter.animationOnClickSimpleFrame(anchorView, frameViewModel.frameIndex.value)
    }
}
