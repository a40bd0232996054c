package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class CopyButtonView constructor(context: Context, attrs: AttributeSet) :
    ManualDotImageView(context, attrs) {

    /**
     * Rows run top to bottom, 14 rows of 14 entries each, so the grid is square. Every row must
     * keep the same length as the others.
     */
    override fun getDots(): Array<IntArray> {
        return arrayOf(
            intArrayOf(T, T, P, P, P, P, P, P, P, T, T, T, T, T),
            intArrayOf(T, P, P, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, P, P, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, P, P, P, P, P, P, P),
            intArrayOf(P, T, T, T, T, T, P, P, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, P, P, P, T, T, T, T, T, P),
            intArrayOf(P, P, P, P, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, P, P, P, P, P, P, P, P)
        )
    }

    /**
     * A fixed value, independent of the 14-entry grid size above.
     */
    override fun getPixels(): Int {
        return 24
    }
}
