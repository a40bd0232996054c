package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * Each row mirrors the same row in RotateFiveLeftButtonView, with column c here matching column 13
 * minus c there. For example, row 4 fills columns 0 and 4 to 13 here, and 0 to 9 and 13 there.
 * Edit the two together.
 */
class RotateFiveRightButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override fun getPixels(): Int {
        return 24
    }

    override fun getDots(): Array<IntArray> {
        return arrayOf(
            intArrayOf(0, B, B, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, B, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, B, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, B, B, B, B, B, B, B, B, B, B),
            intArrayOf(B, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(0, 0, 0, 0, B, B, B, B, B, B, B, B, B, B)
        )
    }
}
