/*
 * Builds the outline used by GenericShape: invoke is handed a Path and the layout size and appends
 * straight segments around the edge, with dp offsets converted through context.dpToPx.
 */
package app.carousel.ui

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import app.ui.dpToPx

/**
 * Outlines a rectangle whose corners are cut into pixel-style steps.
 */
class CornerBadgePath(
    private val context: Context
) : Function3<
        Path,
        Size,
        LayoutDirection,
        Unit
        > {
    // Goes clockwise from the top edge; each corner is cut back 12dp along both sides in three
    // steps, at top right with x insets of 12, 6, 3 and 0dp paired with y offsets of 3, 6 and
    // 12dp. The layout direction goes unused, and the outline is mirror-symmetric anyway.
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection
    ) {
        // Widths or heights under 24dp make opposite corner cuts overlap and the outline cross
        // itself; the 40dp-tall title label leaves a straight side segment from 12dp to 28dp.
        val width = size.width
        val height = size.height

        // 左上
        path.lineTo(context.dpToPx(12f), 0f)
        path.lineTo(width - context.dpToPx(12f), 0f)
        path.lineTo(width - context.dpToPx(12f), context.dpToPx(3f))
        path.lineTo(width - context.dpToPx(6f), context.dpToPx(3f))
        path.lineTo(width - context.dpToPx(6f), context.dpToPx(6f))
        path.lineTo(width - context.dpToPx(3f), context.dpToPx(6f))
        path.lineTo(width - context.dpToPx(3f), context.dpToPx(12f))
        path.lineTo(width, context.dpToPx(12f))
        // 右上
        path.lineTo(width, height - context.dpToPx(12f))
        path.lineTo(width - context.dpToPx(3f), height - context.dpToPx(12f))
        path.lineTo(width - context.dpToPx(3f), height - context.dpToPx(6f))
        path.lineTo(width - context.dpToPx(6f), height - context.dpToPx(6f))
        path.lineTo(width - context.dpToPx(6f), height - context.dpToPx(3f))
        path.lineTo(width - context.dpToPx(12f), height - context.dpToPx(3f))
        path.lineTo(width - context.dpToPx(12f), height)
        // 右下
        path.lineTo(context.dpToPx(12f), height)
        path.lineTo(context.dpToPx(12f), height - context.dpToPx(3f))
        path.lineTo(context.dpToPx(6f), height - context.dpToPx(3f))
        path.lineTo(context.dpToPx(6f), height - context.dpToPx(6f))
        path.lineTo(context.dpToPx(3f), height - context.dpToPx(6f))
        path.lineTo(context.dpToPx(3f), height - context.dpToPx(12f))
        path.lineTo(0f, height - context.dpToPx(12f))
        // 左下
        path.lineTo(0f, context.dpToPx(12f))
        path.lineTo(context.dpToPx(3f), context.dpToPx(12f))
        path.lineTo(context.dpToPx(3f), context.dpToPx(6f))
        path.lineTo(context.dpToPx(6f), context.dpToPx(6f))
        path.lineTo(context.dpToPx(6f), context.dpToPx(3f))
        path.lineTo(context.dpToPx(12f), context.dpToPx(3f))
        path.lineTo(context.dpToPx(12f), 0f)
    }
}
