package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * A null context throws NullPointerException here, before DotMatrixView is built, even though the
 * parameter type allows null.
 */
class RedoButtonView(context: Context?, set: AttributeSet?) : DotMatrixView(context!!, set) {
    override fun getPixels(): Int {
        return 24
    }

    override fun getDots(): Array<IntArray> {
        // A 14-by-14 grid in which every filled cell is B. There is no active state, so the colour
        // never changes.
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, B, B, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, B, 0, B, 0, 0, 0),
            intArrayOf(0, 0, B, B, B, B, B, B, B, 0, 0, B, 0, 0),
            intArrayOf(0, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(B, 0, B, B, B, B, B, B, B, 0, 0, B, 0, 0),
            intArrayOf(B, B, 0, 0, 0, 0, 0, 0, B, 0, B, 0, 0, 0),
            intArrayOf(B, B, B, B, 0, 0, 0, 0, B, B, 0, 0, 0, 0),
            intArrayOf(B, B, B, B, 0, 0, 0, 0, B, 0, 0, 0, 0, 0),
            intArrayOf(0, B, B, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, B, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        )
    }
}
