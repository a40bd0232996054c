/*
 * Item decoration for linear lists that puts the given outer spacing on the first and last items
 * and splits innerSpacing between neighbours. orientation picks the axis that gets the split. The
 * cross axis always gets its fixed pair of outer values.
 */
package net.garvalor.norlalia.viewcommon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val innerSpacing: Int,
    private val leftSpacing: Int,
    private val topSpacing: Int,
    private val rightSpacing: Int,
    private val bottomSpacing: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Vertical shortcut with zero left and right spacing.
     */
    constructor(inner: Int, top: Int, bottom: Int) : this(inner, 0, top, 0, bottom, LinearLayoutManager.VERTICAL)

    /**
     * Works from the adapter's current item count. With no adapter, or an orientation other than
     * HORIZONTAL or VERTICAL, the offsets stay as the base call set them.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                val currentPosition = parent.getChildAdapterPosition(view)

                outRect.top = topSpacing
                outRect.bottom = bottomSpacing

                // Branch order matters. With a single item, position 0 is also itemCount - 1, so
                // the 0 branch catches it and the nested check gives it both outer spacings.
                when (currentPosition) {
                    0 -> {
                        if (currentPosition == itemCount - 1) {
                            outRect.left = leftSpacing
                            outRect.right = rightSpacing
                        } else {
                            outRect.left = leftSpacing
                            outRect.right = innerSpacing / 2
                        }
                    }
                    itemCount - 1 -> {
                        // The following item takes the rounded-up half and the preceding one the
                        // rounded-down half, so an odd gap still adds up: innerSpacing 5 gives 3 +
                        // 2.
                        outRect.left = innerSpacing / 2 + innerSpacing % 2
                        outRect.right = rightSpacing
                    }
                    else -> {
                        outRect.left = innerSpacing / 2 + innerSpacing % 2
                        outRect.right = innerSpacing / 2
                    }
                }
            }
            // Same rules as the horizontal branch, with top and bottom taking the place of left
            // and right.
            LinearLayoutManager.VERTICAL -> {
                val currentPosition = parent.getChildAdapterPosition(view)

                outRect.left = leftSpacing
                outRect.right = rightSpacing

                when (currentPosition) {
                    0 -> {
                        if (currentPosition == itemCount - 1) {
                            outRect.top = topSpacing
                            outRect.bottom = bottomSpacing
                        } else {
                            outRect.top = topSpacing
                            outRect.bottom = innerSpacing / 2
                        }
                    }
                    itemCount - 1 -> {
                        outRect.top = innerSpacing / 2 + innerSpacing % 2
                        outRect.bottom = bottomSpacing
                    }
                    else -> {
                        outRect.top = innerSpacing / 2 + innerSpacing % 2
                        outRect.bottom = innerSpacing / 2
                    }
                }
            }
        }
    }
}
