/*
 * Defines the settings button as a ManualDotImageView that only supplies, through two overrides, a
 * fixed dot grid and a fixed number; unlike RedoButtonView it has no state-free code-only
 * constructor default.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

/**
 * attrs is non-null with no default, so this view cannot be built from a Context alone; it needs
 * an AttributeSet, such as one supplied by layout inflation.
 */
class SettingButtonView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    // 14x14 dot pattern of the settings icon; P is a painted dot, T a transparent one
    override fun getDots(): Array<IntArray> {
        // Every call allocates new arrays, and all 14 rows hold 14 entries, matching
        // RedoButtonView's grid size.
        return arrayOf(intArrayOf(T, T, T, T, T, T, T, P, P, P, P, T, T, T), intArrayOf(T, T, T, T, T, T, P, T, T, T, P, T, T, T), intArrayOf(T, T, T, T, T, P, T, T, T, P, T, T, T, T), intArrayOf(T, T, T, T, T, P, T, T, P, T, T, T, P, P), intArrayOf(T, T, T, T, T, P, T, T, P, T, T, P, T, P), intArrayOf(T, T, T, T, T, P, T, T, P, P, P, T, T, P), intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P), intArrayOf(T, T, T, T, P, T, T, T, T, T, T, T, P, T), intArrayOf(T, T, T, P, T, T, T, P, P, P, P, P, T, T), intArrayOf(T, T, P, T, T, T, P, T, T, T, T, T, T, T), intArrayOf(T, P, T, T, T, P, T, T, T, T, T, T, T, T), intArrayOf(P, T, T, T, P, T, T, T, T, T, T, T, T, T), intArrayOf(P, T, T, P, T, T, T, T, T, T, T, T, T, T), intArrayOf(T, P, P, T, T, T, T, T, T, T, T, T, T, T))
    }

    override fun getPixels(): Int {
        // Fixed at 24, so both buttons return the same number.
        return 24
    }

}
