/*
 * Defines the redo button as a ManualDotImageView that only supplies, through two overrides, a
 * fixed dot grid and a fixed number; it has no state or logic of its own.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

/**
 * Because attrs defaults to null, the view can be built from code with just a Context, as the
 * preview does.
 */
class RedoButtonView(context: Context, attrs: AttributeSet? = null) : ManualDotImageView(context, attrs) {

    // 14x14 dot pattern of the redo icon; P is a painted dot, T a transparent one
    override fun getDots(): Array<IntArray> {
        // Every call allocates new arrays, and all 14 rows hold 14 entries, so the grid stays
        // square.
        return arrayOf(intArrayOf(T, T, T, T, T, T, T, T, P, T, T, T, T, T), intArrayOf(T, T, T, T, T, T, T, T, P, P, T, T, T, T), intArrayOf(T, T, T, T, T, T, T, T, P, T, P, T, T, T), intArrayOf(T, T, P, P, P, P, P, P, P, T, T, P, T, T), intArrayOf(T, P, T, T, T, T, T, T, T, T, T, T, P, T), intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P), intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P), intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, P, T), intArrayOf(P, T, P, P, P, P, P, P, P, T, T, P, T, T), intArrayOf(P, P, T, T, T, T, T, T, P, T, P, T, T, T), intArrayOf(P, P, P, P, T, T, T, T, P, P, T, T, T, T), intArrayOf(P, P, P, P, T, T, T, T, P, T, T, T, T, T), intArrayOf(T, P, P, P, T, T, T, T, T, T, T, T, T, T), intArrayOf(T, T, P, P, T, T, T, T, T, T, T, T, T, T))
    }

    override fun getPixels(): Int {
        // Fixed at 24, the same value SettingButtonView returns.
        return 24
    }

}
