/*
 * Draws a fixed 14 by 14 dot icon for a canvas resize button: the class hands a constant grid of P
 * and T values and a constant 24 to ManualDotImageView by overriding getDots and getPixels.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

class CanvasResizeButtonView(
        context: Context,
        attrs: AttributeSet?
) : ManualDotImageView(context, attrs) {

    /**
     * Builds a new 14 by 14 array on each call: a P outline with its top-right corner cut
     * diagonally, plus a diagonal stroke whose head sits at row 8, column 8 and runs down-right
     * toward the bottom-right corner.
     */
    override fun getDots() = arrayOf(
            intArrayOf(P, P, P, P, P, P, P, P, P, P, P, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, P, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, P, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, P, P, P, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, P, P, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, P, T, P, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, P, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, P, P),
            intArrayOf(P, P, P, P, P, P, P, P, P, T, T, P, P, P))

    /**
     * Returns 24, the same value CircleButtonView returns.
     */
    override fun getPixels(): Int = 24
}
