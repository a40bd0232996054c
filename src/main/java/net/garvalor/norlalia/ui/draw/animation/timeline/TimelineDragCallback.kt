package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2

class TimelineDragCallback(private val fragment: AnimationTimelineFragment) : v_2.g_2() {

    override fun f(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val sourceIndex = viewHolder.absoluteAdapterPosition
        val targetIndex = target.absoluteAdapterPosition
        // Ignores unset positions and moves onto the same index.
        if (sourceIndex >= 0 && targetIndex >= 0 && sourceIndex != targetIndex) {
            // Skips repeat calls with the same source and target, so moveCell runs once per
            // change.
            if (fragment.previousIndex != sourceIndex || fragment.pendingIndex != targetIndex) {
                fragment.previousIndex = sourceIndex
                fragment.pendingIndex = targetIndex
                // Keeps the first source index as the starting point, so commit goes from the
                // original position to the last target.
                if (fragment.selectedIndex == -1) {
                    fragment.selectedIndex = sourceIndex
                }
                fragment.timelineViewModel.moveCell(sourceIndex, targetIndex)
            }
        }
    }

    override fun g(actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Commits once only when a move happened, then resets all three indices to -1 for the
            // next drag.
            if (fragment.selectedIndex != -1 && fragment.pendingIndex != -1) {
                fragment.timelineViewModel.commit(fragment.selectedIndex, fragment.pendingIndex, "animation_timeline")
            }
            fragment.selectedIndex = -1
            fragment.previousIndex = -1
            fragment.pendingIndex = -1
        }
    }

    override fun h(viewHolder: RecyclerView.ViewHolder) {
    }
}
