/*
 * Defines a pushable button's look as two grids of W and P cells, one at rest and one pushed, plus
 * fixed scale values. The parent PushableButton reads these through the overridden getters. Each
 * row has 14 cells. The pushed grid repeats the resting grid one row lower.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

/**
 * Takes the Context and AttributeSet pair that Android uses when inflating a view from layout XML,
 * and passes both to PushableButton.
 */
class AnimationSettingButton(
    context: Context,
    attrs: AttributeSet,
) : PushableButton(context, attrs) {

    /**
     * These getters return constants on every read, supplying values for members that
     * PushableButton declares.
     */
    override val pixelBlocks: Float get() = 30f
    override val textBlockScale: Float get() = 1f
    override val shadowBlockScale: Float get() = 2f

    /**
     * Both getters return the shared companion arrays themselves, not copies. Every instance
     * therefore draws from the same arrays, and any change to their contents would show on all of
     * these buttons.
     */
    override val dots: Array<IntArray> get() = PUSH
    override val pushedDots: Array<IntArray> get() = PUSHED

    companion object {
        /**
         * Resting image: 15 rows of 14 cells, with the last row all W.
         */
        private val PUSH: Array<IntArray> = arrayOf(
            intArrayOf(W, W, W, W, W, P, P, P, P, W, W, W, W, W),
            intArrayOf(W, W, P, P, W, P, W, W, P, W, P, P, W, W),
            intArrayOf(W, P, W, W, P, P, W, W, P, P, W, W, P, W),
            intArrayOf(W, P, W, W, W, W, W, W, W, W, W, W, P, W),
            intArrayOf(W, W, P, W, W, W, W, W, W, W, W, P, W, W),
            intArrayOf(P, P, P, W, W, P, P, W, W, W, W, P, P, P),
            intArrayOf(P, W, W, W, W, P, P, P, P, W, W, W, W, P),
            intArrayOf(P, W, W, W, W, P, P, P, P, W, W, W, W, P),
            intArrayOf(P, P, P, W, W, P, P, W, W, W, W, P, P, P),
            intArrayOf(W, W, P, W, W, W, W, W, W, W, W, P, W, W),
            intArrayOf(W, P, W, W, W, W, W, W, W, W, W, W, P, W),
            intArrayOf(W, P, W, W, P, P, W, W, P, P, W, W, P, W),
            intArrayOf(W, W, P, P, W, P, W, W, P, W, P, P, W, W),
            intArrayOf(W, W, W, W, W, P, P, P, P, W, W, W, W, W),
            intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W),
        )
        /**
         * This is PUSH moved down one row: an extra all-W row is added on top. As a result, rows 2
         * to 16 here equal PUSH rows 1 to 15, and this grid is 16 rows tall instead of 15.
         */
        val PUSHED: Array<IntArray> = arrayOf(
            intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W),
            intArrayOf(W, W, W, W, W, P, P, P, P, W, W, W, W, W),
            intArrayOf(W, W, P, P, W, P, W, W, P, W, P, P, W, W),
            intArrayOf(W, P, W, W, P, P, W, W, P, P, W, W, P, W),
            intArrayOf(W, P, W, W, W, W, W, W, W, W, W, W, P, W),
            intArrayOf(W, W, P, W, W, W, W, W, W, W, W, P, W, W),
            intArrayOf(P, P, P, W, W, P, P, W, W, W, W, P, P, P),
            intArrayOf(P, W, W, W, W, P, P, P, P, W, W, W, W, P),
            intArrayOf(P, W, W, W, W, P, P, P, P, W, W, W, W, P),
            intArrayOf(P, P, P, W, W, P, P, W, W, W, W, P, P, P),
            intArrayOf(W, W, P, W, W, W, W, W, W, W, W, P, W, W),
            intArrayOf(W, P, W, W, W, W, W, W, W, W, W, W, P, W),
            intArrayOf(W, P, W, W, P, P, W, W, P, P, W, W, P, W),
            intArrayOf(W, W, P, P, W, P, W, W, P, W, P, P, W, W),
            intArrayOf(W, W, W, W, W, P, P, P, P, W, W, W, W, W),
            intArrayOf(W, W, W, W, W, W, W, W, W, W, W, W, W, W),
        )
    }
}
