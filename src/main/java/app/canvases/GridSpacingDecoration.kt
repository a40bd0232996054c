/*
 * Puts fixed spacing around grid cells that take one span. Wider items, and views without
 * GridLayoutManager params, get no offset.
 */
package app.canvases

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPxInt

/**
 * スパンサイズが1のグリッドアイテムに一定の余白を付けるItemDecoration。
 */
internal class GridSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
    private val spacing = context.dpToPxInt(12)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize != 1) return
        outRect.top = spacing
        outRect.bottom = spacing
        // Each side gets half, so two adjacent cells together leave one full spacing between them;
        // with 12dp, each side gets 6dp.
        outRect.left = spacing / 2
        outRect.right = spacing / 2
    }
}
