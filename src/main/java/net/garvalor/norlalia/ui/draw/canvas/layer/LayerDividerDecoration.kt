/*
 * Paints a divider under each visible layer row except the last, inset from the left edge.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import app.ui.dpToPx

class LayerDividerDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.layer_divider)
    private val dividerInset = context.dpToPx(24f).toInt()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // No drawable resource means nothing is drawn.
        val dividerDrawable = divider ?: return
        val parentWidth = parent.width

        // Stops one short of childCount, so 3 visible rows get 2 dividers and a single row gets
        // none. Each divider spans from the 24 dp inset to the parent's right edge. It starts
        // below the row's bottom margin and is as tall as the drawable's intrinsic height.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(dividerInset, top, parentWidth, bottom)
            dividerDrawable.draw(canvas)
        }
    }
}
