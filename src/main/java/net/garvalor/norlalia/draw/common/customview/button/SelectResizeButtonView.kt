package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class SelectResizeButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override fun getPixels(): Int {
        return 24
    }

    override fun getDots(): Array<IntArray> {
        // The frame's top edge stops at column 8 and its right edge starts at row 6. This leaves
        // the top-right corner, rows 0 to 5 and columns 8 to 13, for the diagonal cells. Every
        // filled cell is B.
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, B, B),
            intArrayOf(B, B, B, B, B, B, B, B, B, 0, 0, 0, B, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, B, 0, B, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, B, B, 0, 0, 0, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, B, B, B, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, B, B, B, B, B, B, B, B, B, B, B, B, 0)
        )
    }
}
