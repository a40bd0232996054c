/*
 * Defines a custom view that extends ManualDotImageView and overrides two of its hooks: getPixels
 * returns the constant 24, and getDots returns a 14-by-14 grid built from T and P entries. Because
 * both are overrides, their values reach whatever superclass code calls them.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

/**
 * The nullable attrs defaults to null, so Kotlin code such as the preview can pass just a Context.
 * The JVM still gets a constructor taking Context and AttributeSet, which is the form XML
 * inflation calls.
 */
class FlipButtonView(context: Context, attrs: AttributeSet? = null)
    : ManualDotImageView(context, attrs) {
    /**
     * This matches FlipHorizontalButtonView's value, so both buttons report the same getPixels
     * result.
     */
    override fun getPixels(): Int = 24

    /**
     * The grid has 14 rows of 14 entries each. The expression builds a fresh array on every call,
     * so a caller that edits the result can't change later results.
     */
    override fun getDots(): Array<IntArray> = arrayOf(
            intArrayOf(T, T, T, P, P, P, P, P, P, P, T, T, T, P),
            intArrayOf(T, T, T, P, T, T, T, T, P, T, T, T, P, T),
            intArrayOf(T, T, T, P, T, T, T, P, T, T, T, P, T, T),
            intArrayOf(T, T, T, P, T, T, P, T, T, T, P, T, T, T),
            intArrayOf(T, T, T, P, T, P, T, T, T, P, T, T, T, P),
            intArrayOf(T, T, T, P, P, T, T, T, P, T, T, T, P, P),
            intArrayOf(T, T, T, P, T, T, T, P, T, T, T, P, P, P),
            intArrayOf(T, T, T, T, T, T, P, T, T, T, P, P, P, P),
            intArrayOf(P, P, P, T, T, P, T, T, T, P, P, P, P, P),
            intArrayOf(P, P, T, T, P, T, T, T, P, P, P, P, P, P),
            intArrayOf(P, T, P, T, T, T, T, P, P, P, P, P, P, P),
            intArrayOf(T, T, T, P, T, P, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, T, T, P, P, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, T, P, P, P, T, T, T, T, T, T, T, T)
        )
}
