/*
 * Subclasses ManualDotImageView and only overrides two hooks with fixed values: getPixels always
 * gives 26, and getDots returns a hard-coded grid. Nothing here reads view state or the context.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet

/**
 * There is only the two-argument constructor, so creating this view in code needs an AttributeSet
 * along with the Context. Both are passed unchanged to the base class.
 */
class BucketImageView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * This is a constant 26 on every call and does not depend on the view's size or attributes.
     */
    override fun getPixels(): Int = 26

    /**
     * Every call builds a new array. The grid is 14 rows of 14 entries each, and
     * every cell is either 0 or P.
     */
    override fun getDots(): Array<IntArray> = arrayOf(intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, P, P, P, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, P, P, 0, 0, 0, P, 0, 0), intArrayOf(0, 0, 0, 0, 0, P, 0, 0, P, P, 0, 0, P, 0), intArrayOf(0, 0, 0, 0, P, 0, 0, 0, 0, P, P, 0, P, 0), intArrayOf(0, 0, 0, P, 0, 0, 0, 0, 0, 0, P, 0, P, 0), intArrayOf(0, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, 0), intArrayOf(0, P, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, 0), intArrayOf(P, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, P), intArrayOf(P, P, P, 0, P, P, P, P, P, P, P, P, 0, P), intArrayOf(0, 0, 0, P, 0, P, P, P, P, P, P, 0, P, 0), intArrayOf(0, 0, 0, 0, P, 0, P, P, P, P, 0, P, 0, 0), intArrayOf(0, 0, 0, 0, 0, P, 0, P, P, 0, P, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, P, 0, 0, P, 0, 0, 0, 0), intArrayOf(0, 0, 0, 0, 0, 0, 0, P, P, 0, 0, 0, 0, 0))

}
