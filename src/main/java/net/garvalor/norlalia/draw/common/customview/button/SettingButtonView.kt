package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * Only a non-null AttributeSet is accepted.
 */
class SettingButtonView(context: Context, attrs: AttributeSet) : DotMatrixView(context, attrs) {
    override fun getPixels() = 24

    /**
     * The expression bodies infer Int and Array<IntArray>, matching the overridden signatures. The
     * 14-by-14 grid is symmetric left to right, so column c always matches column 13 minus c.
     */
    override fun getDots() = arrayOf(
            intArrayOf(0, 0, 0, 0, 0, B, B, B, B, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, B, B, 0, B, 0, 0, B, 0, B, B, 0, 0),
            intArrayOf(0, B, 0, 0, B, B, 0, 0, B, B, 0, 0, B, 0),
            intArrayOf(0, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0),
            intArrayOf(B, B, B, 0, 0, B, B, B, B, 0, 0, B, B, B),
            intArrayOf(B, 0, 0, 0, 0, B, 0, 0, B, 0, 0, 0, 0, B),
            intArrayOf(B, 0, 0, 0, 0, B, 0, 0, B, 0, 0, 0, 0, B),
            intArrayOf(B, B, B, 0, 0, B, B, B, B, 0, 0, B, B, B),
            intArrayOf(0, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, 0),
            intArrayOf(0, B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, B, 0),
            intArrayOf(0, B, 0, 0, B, B, 0, 0, B, B, 0, 0, B, 0),
            intArrayOf(0, 0, B, B, 0, B, 0, 0, B, 0, B, B, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, B, B, B, B, 0, 0, 0, 0, 0)
    )
}
