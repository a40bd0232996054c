/*
 * Mutable hue, saturation and brightness, turned into an opaque ARGB int by Color.HSVToColor,
 * which reads hue in degrees and the other two in 0..1.
 */
package app.color

import android.graphics.Color

data class HsbColor(
    var hue: Float,
    var saturation: Float,
    var brightness: Float,
) {

    constructor(): this(180.0f, 0.5f, 0.5f)

    fun toColor(): Int {
        return Color.HSVToColor(floatArrayOf(hue, saturation, brightness))
    }

    override fun toString(): String {
        return "Hgb(hue=$hue, saturation=$saturation, brightness=$brightness)"
    }
}
