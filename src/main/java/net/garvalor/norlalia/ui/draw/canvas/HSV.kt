package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Color

/**
 * A color as hue (degrees, 0 to 360), saturation and brightness (each 0 to 1). The step buttons
 * move hue by one degree and saturation or brightness by one percent, within those bounds.
 */
data class HSV(
    var hue: Float = 0f,
    var saturation: Float = 0f,
    var brightness: Float = 0f
) {
    val huePercentage: Float
        get() = hue / 360f

    val color: Int
        get() = Color.HSVToColor(floatArrayOf(hue, saturation, brightness))

    fun decrementHue() {
        hue = (hue - 1f).coerceIn(0f, 360f)
    }

    fun incrementHue() {
        hue = (hue + 1f).coerceIn(0f, 360f)
    }

    fun decrementSaturation() {
        saturation = (saturation - 0.01f).coerceIn(0f, 1f)
    }

    fun incrementSaturation() {
        saturation = (saturation + 0.01f).coerceIn(0f, 1f)
    }

    fun decrementBrightness() {
        brightness = (brightness - 0.01f).coerceIn(0f, 1f)
    }

    fun incrementBrightness() {
        brightness = (brightness + 0.01f).coerceIn(0f, 1f)
    }

    companion object {
        fun convert(color: Int): HSV {
            val values = FloatArray(3)
            Color.colorToHSV(color, values)
            return HSV(values[0], values[1], values[2])
        }
    }
}
