/*
 * Callbacks for taps in the animation frame list, each given the tapped item view and the view
 * model behind it.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View

interface AnimationFrameAdapterListener {

    /**
     * Cellをクリックした
     */
    fun onClickCell(
        cellItemView: View,
        cellViewModel: AnimationCellViewModel
    )

    fun onClickFrameNumber(
        frameItemView: View,
        frameViewModel: AnimationFrameViewModel
    )
}
