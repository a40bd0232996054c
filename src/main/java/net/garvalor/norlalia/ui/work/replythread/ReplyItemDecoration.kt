package net.garvalor.norlalia.ui.work.replythread

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Indents the replies under the parent thread, which is the first row of the list.
 */
class ReplyItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0 && parent.adapter?.getItemViewType(position) == AdapterItemViewType.WORK_THREAD.ordinal) {
            outRect.left = view.context.dp(32)
        }
    }
}
