/*
 * Item decoration for a GridLayoutManager. The first and last rows get edgeSpacing on their outer
 * side, and spacing is split in half between neighbouring rows and columns. The outer left and
 * right edges stay at zero.
 */
package net.garvalor.norlalia.viewcommon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  グリッドレイアウトのセル間のマージンを設定するdecoration
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Does nothing unless the list uses a GridLayoutManager. Rows come from adapter position
     * divided by the manager's span count, so every item is treated as one span wide. For example,
     * spanCount 3 and 7 items give lastRow = 6 / 3 = 2, so position 6 gets edgeSpacing at the
     * bottom.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val currentPosition = parent.getChildAdapterPosition(view)
        val currentRow = currentPosition / layoutManager.spanCount
        val itemCount = layoutManager.itemCount
        val lastRow = (itemCount - 1) / layoutManager.spanCount

        if (currentRow == 0) {
            outRect.top = edgeSpacing
        } else {
            outRect.top = spacing / 2
        }

        if (currentRow == lastRow) {
            outRect.bottom = edgeSpacing
        } else {
            outRect.bottom = spacing / 2
        }

        // Columns compare spanIndex with the constructor's spanCount. With spacing 9, each inner
        // side gets 9 / 2 = 4, so neighbours sit 8 apart; the first column's left and the last
        // column's right stay 0.
        when (layoutParams.spanIndex) {
            0 -> {
                outRect.left = 0
                outRect.right = spacing / 2
            }
            spanCount - 1 -> {
                outRect.left = spacing / 2
                outRect.right = 0
            }
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
    }
}
