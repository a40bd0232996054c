/*
 * Declares a single frame-click callback that receives the row view and its frame view model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.View

interface AnimationSimpleFrameAdapterListener {

    fun onClickFrame(
        frameItemView: View,
        simpleFrameViewModel: AnimationSimpleFrameViewModel
    )
}
