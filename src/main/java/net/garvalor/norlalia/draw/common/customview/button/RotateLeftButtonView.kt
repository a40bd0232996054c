package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * Each row mirrors the same row in RotateRightButtonView, with column c here matching column 13
 * minus c there. For example, row 2 fills columns 7 to 13 here and 0 to 6 there. Edit the two
 * together.
 */
class RotateLeftButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override fun getPixels(): Int {
        return 24
    }

    override fun getDots(): Array<IntArray> {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, B, B, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, B, B, B, B, B, B, B),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, B, B, 0, 0, 0, B),
            intArrayOf(B, B, B, B, B, B, B, 0, 0, B, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0),
            intArrayOf(B, B, B, B, B, B, B, B, B, B, 0, 0, 0, 0)
        )
    }
}
