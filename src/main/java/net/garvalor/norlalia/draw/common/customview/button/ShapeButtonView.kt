/*
 * Draws a shape-tool button as a grid of colored cells on top of DotMatrixView. The grid for the
 * current shapeMode is rebuilt each time dots is read, and every non-transparent cell uses one
 * color chosen by active. Changing either property calls invalidate(), so the next draw reads dots
 * again and shows the new shape or color.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView
import app.canvas.ShapeTool

/**
 * Both constructor arguments are passed unchanged to DotMatrixView, which takes the XML attribute
 * set.
 */
class ShapeButtonView(context: Context, attributeSet: AttributeSet) : DotMatrixView(context, attributeSet) {

    // Transparent cell, read from the base view's companion on every use
    private val W: Int get() = DotMatrixView.TRANSPARENT

    /**
     * The setter stores the value before calling invalidate(), so the redraw it schedules reads
     * the new state when dots picks the cell color.
     */
    var active: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Starts as LINE; setting the same value again still calls invalidate().
     */
    var shapeMode = ShapeTool.LINE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This constant is fixed at 24, while every grid below is 14 rows of 20 cells, so it is not
     * the grid's width or height.
     */
    override val pixels = 24

    /**
     * Builds new arrays on every read and keeps no cache, so a change to active or shapeMode shows
     * up on the next read without any other step.
     */
    override val dots: Array<IntArray> get() {
        // Drawing color depends on whether the button is active
        val O = if (active) p else b
        // Each of the three grids ends with the same filled triangle in its bottom-right corner:
        // one cell in row 12, two in row 13 and three in row 14.
        return when (shapeMode) {
            // Draws a 3x3 block at the top right and a 3x3 block at the lower left, joined by a
            // one-cell diagonal running down and to the left.
            ShapeTool.LINE -> arrayOf(
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W, O, O, O, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W, O, O, O, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W, O, O, O, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, O, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, W, O, W, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, O, O, O, W, W, W, W, W, W, W, W, W, W, W, W, W, O),
                intArrayOf(W, W, W, O, O, O, W, W, W, W, W, W, W, W, W, W, W, W, O, O),
                intArrayOf(W, W, W, O, O, O, W, W, W, W, W, W, W, W, W, W, W, O, O, O)
            )
            // Draws a one-cell outline spanning columns 5 to 16 and rows 2 to 13, with an empty
            // first row above it.
            ShapeTool.RECTANGLE -> arrayOf(
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, O, O, O, O, O, O, O, O, O, O, O, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, O),
                intArrayOf(W, W, W, W, O, O, O, O, O, O, O, O, O, O, O, O, W, W, O, O),
                intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, W, O, O, O)
            )
            // Draws a round outline that is four cells wide at the top and bottom rows and widens
            // to columns 4 to 17 in the middle rows.
            ShapeTool.CIRCLE -> arrayOf(
                intArrayOf(W, W, W, W, W, W, W, W, O, O, O, O, W, W, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, W, O, O, W, W, W, W, O, O, W, W, W, W, W, W),
                intArrayOf(W, W, W, W, W, O, W, W, W, W, W, W, W, W, O, W, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W),
                intArrayOf(W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W),
                intArrayOf(W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W),
                intArrayOf(W, W, W, O, W, W, W, W, W, W, W, W, W, W, W, W, O, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, O, W, W, W, W, W, W, W, W, W, W, O, W, W, W, W),
                intArrayOf(W, W, W, W, W, O, W, W, W, W, W, W, W, W, O, W, W, W, W, O),
                intArrayOf(W, W, W, W, W, W, O, O, W, W, W, W, O, O, W, W, W, W, O, O),
                intArrayOf(W, W, W, W, W, W, W, W, O, O, O, O, W, W, W, W, W, O, O, O)
            )
        }
    }
}
