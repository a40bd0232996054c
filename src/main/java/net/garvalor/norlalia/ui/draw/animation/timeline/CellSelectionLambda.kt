/*
 * Click handler for one bound cell. It passes the holder's itemView and the cell's view model to
 * the adapter's current listener.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import app.animation.viewmodel.AnimationCellViewModel

class CellSelectionLambda(
    private val adapter: AnimationTimelineAdapter,
    private val cellHolder: AnimationCellViewHolder,
) : (AnimationCellViewModel) -> Unit {

    override fun invoke(cellViewModel: AnimationCellViewModel) {
        // No listener means the tap is dropped.
        val listener: OnCellClickListener = adapter.listener ?: return
        listener.onCellClick(cellHolder.itemView, cellViewModel)
    }
}
