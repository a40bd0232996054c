/*
 * Supplies a fixed dot pattern to the ManualDotImageView it extends, overriding two of its
 * methods. getPixels returns the constant 26, and getDots returns a grid of T and P cells that is
 * 14 rows by 14 columns.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

class SettingImageView constructor(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * Returns 26 on every call, whatever the view's size or attributes.
     */
    override fun getPixels(): Int {
        return 26
    }

    /**
     * Each call builds a fresh 14-row array, every row 14 entries long; editing one row's length
     * would make the grid ragged.
     */
    override fun getDots(): Array<IntArray> {
        return arrayOf(
                intArrayOf(T, T, T, T, T, T, T, P, P, P, P, T, T, T),
                intArrayOf(T, T, T, T, T, T, P, T, T, T, P, T, T, T),
                intArrayOf(T, T, T, T, T, P, T, T, T, P, T, T, T, T),
                intArrayOf(T, T, T, T, T, P, T, T, P, T, T, T, P, P),
                intArrayOf(T, T, T, T, T, P, T, T, P, T, T, P, T, P),
                intArrayOf(T, T, T, T, T, P, T, T, P, P, P, T, T, P),
                intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
                intArrayOf(T, T, T, T, P, T, T, T, T, T, T, T, P, T),
                intArrayOf(T, T, T, P, T, T, T, P, P, P, P, P, T, T),
                intArrayOf(T, T, P, T, T, T, P, T, T, T, T, T, T, T),
                intArrayOf(T, P, T, T, T, P, T, T, T, T, T, T, T, T),
                intArrayOf(P, T, T, T, P, T, T, T, T, T, T, T, T, T),
                intArrayOf(P, T, T, P, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, P, P, T, T, T, T, T, T, T, T, T, T, T)
        )
    }

}
