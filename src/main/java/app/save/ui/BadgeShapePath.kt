/*
 * Draws a rectangle outline clockwise, with each corner replaced by a two-step staircase notch.
 * The class is the builder for a GenericShape, so the outline follows the size the shape is laid
 * out at. All offsets are in dp, converted to pixels through the context.
 */
package app.save.ui

import android.content.Context

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

import app.ui.dpToPx

// Outline of a rectangle whose corners are cut in pixel-style steps.
internal class BadgeShapePath(
    private val context: Context,
) : Function3<Path, Size, LayoutDirection, Unit> {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) = path.run {
        // step is how far each notch reaches in from the edges, and small is the inner stair. At
        // density 2 these are 8px and 4px, so the top-right corner visits (w-8,0), (w-8,4),
        // (w-4,4), (w-4,8) and (w,8).
        val step = 4
        val small = 2
        // The top edge runs from step to width minus step, then drops into the top-right stair.
        lineTo(context.dpToPx(step.toFloat()), 0.0f)
        lineTo(size.width - context.dpToPx(step.toFloat()), 0.0f)
        lineTo(size.width - context.dpToPx(step.toFloat()), context.dpToPx(small.toFloat()))
        lineTo(size.width - context.dpToPx(small.toFloat()), context.dpToPx(small.toFloat()))
        lineTo(size.width - context.dpToPx(small.toFloat()), context.dpToPx(step.toFloat()))
        lineTo(size.width, context.dpToPx(step.toFloat()))
        // The right edge ends step above the bottom, and the bottom-right stair mirrors the
        // top-right one vertically.
        lineTo(size.width, size.height - context.dpToPx(step.toFloat()))
        lineTo(size.width - context.dpToPx(small.toFloat()), size.height - context.dpToPx(step.toFloat()))
        lineTo(size.width - context.dpToPx(small.toFloat()), size.height - context.dpToPx(small.toFloat()))
        lineTo(size.width - context.dpToPx(step.toFloat()), size.height - context.dpToPx(small.toFloat()))
        lineTo(size.width - context.dpToPx(step.toFloat()), size.height)
        // The bottom edge runs back to step from the left, followed by the bottom-left stair.
        lineTo(context.dpToPx(step.toFloat()), size.height)
        lineTo(context.dpToPx(step.toFloat()), size.height - context.dpToPx(small.toFloat()))
        lineTo(context.dpToPx(small.toFloat()), size.height - context.dpToPx(small.toFloat()))
        lineTo(context.dpToPx(small.toFloat()), size.height - context.dpToPx(step.toFloat()))
        lineTo(0.0f, size.height - context.dpToPx(step.toFloat()))
        // The left edge climbs to step, and the top-left stair ends at (step, 0), where the top
        // edge started.
        lineTo(0.0f, context.dpToPx(step.toFloat()))
        lineTo(context.dpToPx(small.toFloat()), context.dpToPx(step.toFloat()))
        lineTo(context.dpToPx(small.toFloat()), context.dpToPx(small.toFloat()))
        lineTo(context.dpToPx(step.toFloat()), context.dpToPx(small.toFloat()))
        lineTo(context.dpToPx(step.toFloat()), 0.0f)
    }
}
