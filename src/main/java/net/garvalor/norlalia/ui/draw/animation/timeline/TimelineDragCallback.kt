/*
 * Lets frames be dragged left or right along the timeline, with swiping turned off. Each reorder
 * step is reported to the fragment's presenter. Drag progress is kept in three index fields on the
 * fragment, which are -1 between drags.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TimelineDragCallback(private val fragment: AnimationTimelineFragment) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val sourceIndex = viewHolder.absoluteAdapterPosition
        val targetIndex = target.absoluteAdapterPosition
        // Adapter positions of -1 (no position) and moves onto the same slot are ignored.
        if (sourceIndex >= 0 && targetIndex >= 0 && sourceIndex != targetIndex) {
            // Repeated callbacks for the same source and target pair are skipped, so each step
            // reaches the presenter once. For example, dragging 2→3 and then 3→4 first records 2
            // and 3 with selectedIndex 2. The next step records 3 and 4, and selectedIndex stays
            // 2.
            if (fragment.previousIndex != sourceIndex || fragment.pendingIndex != targetIndex) {
                fragment.previousIndex = sourceIndex
                fragment.pendingIndex = targetIndex
                if (fragment.selectedIndex == -1) {
                    fragment.selectedIndex = sourceIndex
                }
                fragment.presenter.animationOnMoveFrame(sourceIndex, targetIndex)
            }
        }
        // Returning true tells ItemTouchHelper the move was taken, even when a duplicate step was
        // skipped.
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Each step was already applied (and recorded for undo) in onMove; the indices are
            // reset to -1 for the next drag.
            fragment.selectedIndex = -1
            fragment.previousIndex = -1
            fragment.pendingIndex = -1
        }
    }

    /**
     * The swipe directions are 0, so this is not expected to be called.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
