/*
 * Stores one color as four channel ints and derives packed forms.
 */
package net.garvalor.norlalia.api.models

import android.graphics.Color
import java.io.Serializable

data class ColorCode(
        var red: Int,
        var green: Int,
        var blue: Int,
        var alpha: Int) : Serializable {

    /**
     * Alpha lands in the top byte; each channel is expected within 0..255.
     */
    val color: Int
        get() = Color.argb(alpha, red, green, blue)

    // RGB part only, as six lowercase hex digits
    val hexColor: String
        get() = java.lang.String.format("%06x", 0xffffff and color)
}
