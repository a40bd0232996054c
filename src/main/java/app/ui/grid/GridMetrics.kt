/*
 * Converts fixed dp sizes to pixels for a grid and computes how far its content runs along the
 * main axis.
 */
package app.ui.grid

import android.content.Context
import android.content.res.Resources
import app.ui.dpToPxContext
import kotlin.math.ceil
import kotlin.math.min

class GridMetrics(
    context: Context
) {
    companion object {
        fun availableWidth(resources: Resources): Int = resources.run {
            // Screen width in pixels minus 81 dp, e.g. 1080 px at density 3 gives 1080 - 243 =
            // 837.
            displayMetrics.widthPixels - (81 * displayMetrics.density).toInt()
        }
    }

    val startPadding = context.dpToPxContext(4f)
    val itemSize = context.dpToPxContext(32f)
    val gap = context.dpToPxContext(4f)

    // Size of the items along the main axis, capped at the rows that crossStart items fill
    fun contentExtent(startPadding: Float, endPadding: Float, itemsAlongMain: Int, crossStart: Int): Float {
        val itemExtent = itemSize + gap
        val mainAxisItemCount = kotlin.math.max(itemsAlongMain - 0.5f, ((endPadding + gap).toInt() / itemExtent.toInt()) - 0.5f)
        val crossItems = ceil(crossStart.toFloat() / (((startPadding + this.startPadding) / (itemSize + this.startPadding)).toInt()))
        // Subtracting one gap drops the spacing after the last item.
        return (min(mainAxisItemCount, crossItems) * itemExtent) - gap
    }
}
