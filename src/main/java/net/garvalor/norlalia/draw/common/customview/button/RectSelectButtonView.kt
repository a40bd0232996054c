package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class RectSelectButtonView : DotMatrixView {
    /**
     * Only a non-null AttributeSet is accepted, so a call from code that passes null attrs does
     * not compile.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var active = false
        set(value) {
            field = value
            // Triggers a redraw so the switch between the P grid and the B grid shows at once.
            invalidate()
        }

    /**
     * Both branches draw the same 14-by-14 corner-bracket pattern and differ only in P versus B.
     * An edit to one shape must be copied into the other. The pattern is symmetric both left to
     * right and top to bottom.
     */
    override fun getDots(): Array<IntArray> =
        if (active) {
            arrayOf(
                intArrayOf(P, P, P, P, P, 0, 0, 0, 0, P, P, P, P, P),
                intArrayOf(P, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, P),
                intArrayOf(P, 0, P, P, P, 0, 0, 0, 0, P, P, P, 0, P),
                intArrayOf(P, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, P),
                intArrayOf(P, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, P),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(P, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, P),
                intArrayOf(P, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, P),
                intArrayOf(P, 0, P, P, P, 0, 0, 0, 0, P, P, P, 0, P),
                intArrayOf(P, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, P),
                intArrayOf(P, P, P, P, P, 0, 0, 0, 0, P, P, P, P, P)
            )
        } else {
            arrayOf(
                intArrayOf(B, B, B, B, B, 0, 0, 0, 0, B, B, B, B, B),
                intArrayOf(B, 0, 0, 0, B, 0, 0, 0, 0, B, 0, 0, 0, B),
                intArrayOf(B, 0, B, B, B, 0, 0, 0, 0, B, B, B, 0, B),
                intArrayOf(B, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, B),
                intArrayOf(B, B, B, 0, 0, 0, 0, 0, 0, 0, 0, B, B, B),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(B, B, B, 0, 0, 0, 0, 0, 0, 0, 0, B, B, B),
                intArrayOf(B, 0, B, 0, 0, 0, 0, 0, 0, 0, 0, B, 0, B),
                intArrayOf(B, 0, B, B, B, 0, 0, 0, 0, B, B, B, 0, B),
                intArrayOf(B, 0, 0, 0, B, 0, 0, 0, 0, B, 0, 0, 0, B),
                intArrayOf(B, B, B, B, B, 0, 0, 0, 0, B, B, B, B, B)
            )
        }

    override fun getPixels(): Int {
        return 24
    }
}
