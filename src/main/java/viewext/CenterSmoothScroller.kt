/*
 * A LinearSmoothScroller whose stop position puts the target's start a fixed offset from the
 * list's start.
 */
package viewext

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth-scrolls the target item so that its top edge ends `top` pixels below the list's top.
 */
class CenterSmoothScroller(
    private val layoutManager: LinearLayoutManager,
    private val top: Int,
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * For example, a box starting at 0 with top 100 and a view starting at 340 gives 0 + 100 - 340
     * = -240. viewEnd and snapPreference are ignored.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + top - viewStart

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        if (layoutManager.canScrollVertically() || layoutManager.canScrollHorizontally()) {
            super.calculateSpeedPerPixel(displayMetrics)
        } else {
            // A list that scrolls in neither direction gets speed 0.
            0f
        }
}
