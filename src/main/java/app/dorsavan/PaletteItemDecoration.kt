/*
 * Spaces the color cells of one palette grid. Cells whose layout params are not GridLayoutManager
 * ones get no offsets.
 */
package app.dorsavan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPxInt

class PaletteItemDecoration(
    private val margin: Int,
    private val palette: DorsaVanColorsViewModel,
    private val holder: PaletteViewHolder,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as? GridLayoutManager.LayoutParams)?.run {
            // This applies only when f is 1. The right offset is margin, the bottom is margin
            // unless e equals f - 1, and the left is 12 dp where RecyclerView.L(view) is below
            // spanCount.
            if (f == 1) {
                if (e != f - 1) {
                    outRect.bottom = margin
                }
                if (RecyclerView.L(view) < palette.spanCount) {
                    outRect.left = holder.dpToPxInt(12)
                }
                outRect.right = margin
            }
        }
    }
}
