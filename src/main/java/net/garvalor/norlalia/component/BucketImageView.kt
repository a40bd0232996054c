package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet

class BucketImageView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * This fixed value is separate from the grid's 14-cell side.
     */
    override val pixels: Int
        get() = 26

    /**
     * A getter, so every read builds a new array. The grid is 14 rows of 14 entries each, and
     * every cell is either 0 or p.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, p, p, p, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, p, 0, 0), intArrayOf(0, 0, 0, 0, 0, p, 0, 0, p, p, 0, 0, p, 0), intArrayOf(0, 0, 0, 0, p, 0, 0, 0, 0, p, p, 0, p, 0), intArrayOf(0, 0, 0, p, 0, 0, 0, 0, 0, 0, p, 0, p, 0), intArrayOf(0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0), intArrayOf(0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0), intArrayOf(p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p), intArrayOf(p, p, p, 0, p, p, p, p, p, p, p, p, 0, p), intArrayOf(0, 0, 0, p, 0, p, p, p, p, p, p, 0, p, 0), intArrayOf(0, 0, 0, 0, p, 0, p, p, p, p, 0, p, 0, 0), intArrayOf(0, 0, 0, 0, 0, p, 0, p, p, 0, p, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, p, 0, 0, p, 0, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, 0, 0))

}
