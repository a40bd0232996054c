package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * Plus sign cut out of a 7-by-7 block of B cells. getPixels returns 7, the same as the grid's
 * width and height.
 */
class PlusStepperView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override fun getPixels(): Int {
        return 7
    }

    override fun getDots(): Array<IntArray> {
        return arrayOf(
            intArrayOf(0, B, B, B, B, B, 0),
            intArrayOf(B, B, B, B, B, B, B),
            intArrayOf(B, B, B, 0, B, B, B),
            intArrayOf(B, B, 0, 0, 0, B, B),
            intArrayOf(B, B, B, 0, B, B, B),
            intArrayOf(B, B, B, B, B, B, B),
            intArrayOf(0, B, B, B, B, B, 0)
        )
    }
}
