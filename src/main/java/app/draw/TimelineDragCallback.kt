/*
 * Reorders simple animation frames by drag. f forwards each distinct move to the presenter and
 * records it in three shared IntRefs. When g receives 0, it reports the first source and the last
 * target once, then resets all three to -1. a refuses any move whose target is the add-frame
 * holder.
 */
package app.draw

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.IntRef
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AddFrameViewHolder
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class TimelineDragCallback(
    private val dragFrom: IntRef,
    private val dragTo: IntRef,
    private val dragStart: IntRef,
    private val activity: DrawActivity,
) : ItemTouchHelper.g_2() {

    override fun i(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is AddFrameViewHolder) 0 else d

    override fun a(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean =
        target !is AddFrameViewHolder

    override fun f(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) {
        val fromPos = viewHolder.absoluteAdapterPosition
        val toPos = target.absoluteAdapterPosition
        // Negative positions, such as RecyclerView's NO_POSITION, and moves onto the same slot are
        // ignored.
        if (fromPos < 0 || toPos < 0 || fromPos == toPos) return
        // Only forward each distinct (from, to) pair once while dragging.
        if (dragFrom.element == fromPos && dragTo.element == toPos) return
        dragFrom.element = fromPos
        dragTo.element = toPos
        // dragStart keeps only the first source: moves 2 to 3 then 3 to 4 leave dragStart 2 and
        // dragTo 4.
        if (dragStart.element == -1) dragStart.element = fromPos
        activity.presenter.moveAnimationFrame(fromPos, toPos)
    }

    override fun g(actionState: Int) {
        if (actionState == 0) {
            // If no move was forwarded, both are still -1 and no drag end is reported.
            if (dragStart.element != -1 && dragTo.element != -1) {
                activity.presenter.onFrameDragEnd(
                    dragStart.element,
                    dragTo.element,
                    "animation_simple_frame",
                )
            }
            // Clearing all three lets the next drag start fresh.
            dragStart.element = -1
            dragFrom.element = -1
            dragTo.element = -1
        }
    }

    override fun h(viewHolder: RecyclerView.ViewHolder) = Unit
}
