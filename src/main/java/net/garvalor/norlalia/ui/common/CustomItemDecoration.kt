/*
 * Adds spacing around the items of a single-row or single-column RecyclerView. The outer margins
 * go on both cross-axis sides of every item and on the leading edge of the first item and the
 * trailing edge of the last. Between neighbours, each side gets half the inner margin, so two
 * adjacent items together make up the gap. The orientation picks which axis gets which rule.
 */
package net.garvalor.norlalia.ui.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomItemDecoration
/**
 *
 * @param innerMargin      アイテム間の間隔 (px)
 */
constructor(
        private val innerMargin: Int,
        private val leftOuterMargin: Int = innerMargin,
        private val topOuterMargin: Int = innerMargin,
        private val rightOuterMargin: Int = innerMargin,
        private val bottomOuterMargin: Int = innerMargin,
        private val orientation: Int = RecyclerView.VERTICAL
        ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no adapter, the offsets stay as super left them.
        val itemCount = parent.adapter?.itemCount ?: return

        // Any orientation value other than these two adds no offsets.
        when (orientation) {
            RecyclerView.VERTICAL -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = leftOuterMargin
                outRect.right = rightOuterMargin

                when {
                    // A lone item is both first and last, so this case has to be checked before
                    // the separate first and last cases. It gets both outer margins.
                    position == 0 && position == itemCount - 1 -> {
                        outRect.top = topOuterMargin
                        outRect.bottom = bottomOuterMargin
                    }
                    position == 0 -> {
                        outRect.top = topOuterMargin
                        // Integer division: an innerMargin of 15 gives 7 per side, so the real gap
                        // between items is 14 px.
                        outRect.bottom = innerMargin / 2
                    }
                    position == itemCount - 1 -> {
                        outRect.top = innerMargin / 2
                        outRect.bottom = bottomOuterMargin
                    }
                    else -> {
                        outRect.top = innerMargin / 2
                        outRect.bottom = innerMargin / 2
                    }
                }
            }
            // Mirrors the vertical case, with left and right taking the place of top and bottom.
            RecyclerView.HORIZONTAL -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = topOuterMargin
                outRect.bottom = bottomOuterMargin

                when {
                    position == 0 && position == itemCount - 1 -> {
                        outRect.left = leftOuterMargin
                        outRect.right = rightOuterMargin
                    }
                    position == 0 -> {
                        outRect.left = leftOuterMargin
                        outRect.right = innerMargin / 2
                    }
                    position == itemCount - 1 -> {
                        outRect.left = innerMargin / 2
                        outRect.right = rightOuterMargin
                    }
                    else -> {
                        outRect.left = innerMargin / 2
                        outRect.right = innerMargin / 2
                    }
                }
            }
        }
    }
}
