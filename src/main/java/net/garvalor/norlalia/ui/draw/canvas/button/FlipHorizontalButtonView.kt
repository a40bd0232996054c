/*
 * Supplies a second fixed dot grid to ManualDotImageView, in the same shape as FlipButtonView:
 * getPixels returns the constant 24, and getDots returns a 14-by-14 array of T and P entries. Only
 * the grid contents differ between the two classes, so any change to how the superclass reads
 * these overrides affects both views alike.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

/**
 * As in FlipButtonView, the null default for attrs lets code pass only a Context, while XML
 * inflation calls the Context-and-AttributeSet constructor.
 */
class FlipHorizontalButtonView(context: Context, attrs: AttributeSet? = null)
    : ManualDotImageView(context, attrs) {
    /**
     * This is kept equal to FlipButtonView's value; changing only one makes the two buttons report
     * different getPixels results.
     */
    override fun getPixels(): Int = 24

    /**
     * Every call allocates a new 14-by-14 array, and nothing written into a
     * returned copy carries over to later reads.
     */
    override fun getDots(): Array<IntArray> = arrayOf(
            intArrayOf(T, T, T, T, T, T, T, T, T, P, T, T, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, P, P, T, T, T),
            intArrayOf(T, T, P, P, P, P, P, P, P, P, P, P, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, T, T, P, P, T, T, P, P, T, T, T, T),
            intArrayOf(T, T, T, T, P, P, T, T, P, P, T, T, T, T),
            intArrayOf(T, T, T, P, P, P, T, T, P, T, P, T, T, T),
            intArrayOf(T, T, T, P, P, P, T, T, P, T, P, T, T, T),
            intArrayOf(T, T, P, P, P, P, T, T, P, T, T, P, T, T),
            intArrayOf(T, T, P, P, P, P, T, T, P, T, T, P, T, T),
            intArrayOf(T, P, P, P, P, P, T, T, P, T, T, T, P, T),
            intArrayOf(T, P, P, P, P, P, T, T, P, T, T, T, P, T),
            intArrayOf(P, P, P, P, P, P, T, T, P, T, T, T, T, P),
            intArrayOf(P, P, P, P, P, P, T, T, P, P, P, P, P, P)
        )
}
