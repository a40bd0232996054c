/*
 * Holds hue, saturation and lightness, and converts a packed ARGB int into them while ignoring
 * alpha. Hue comes out in degrees, saturation as a 0..1 ratio, and lightness stays on the 0..255
 * channel scale.
 */
package app.color

data class HslColor(
    val hue: Float,
    val saturation: Float,
    val lightness: Float
) {

    override fun toString(): String {
        return "HSL(h=$hue, s=$saturation, l=$lightness)"
    }

    object Converter {
        @JvmStatic
        fun fromArgb(color: Int): HslColor {
            val red = (color shr 16 and 0xff).toFloat()
            val green = (color shr 8 and 0xff).toFloat()
            val blue = (color shr 0 and 0xff).toFloat()
            val max = maxOf(red, maxOf(green, blue))
            val min = minOf(red, minOf(green, blue))
            val sum = max + min
            val lightness = sum / 2
            if (max == min) {
                return HslColor(0.0f, 0.0f, lightness)
            }
            val delta = max - min
            // Channels are in 0..255, so the lightness midpoint and the upper bound of the sum scale by 255
            val saturation = delta / (if (lightness > 127.5f) 510f - max - min else sum)
            // Ties take the first matching branch, so yellow (255,255,0) goes to red: 0 + 255/255
            // = 1, times 60 gives 60 degrees. The +6 keeps red-max hues with green below blue in
            // 300..360 instead of negative.
            val hue = when (max) {
                red -> (if (green < blue) 6 else 0) + (green - blue) / delta
                green -> (blue - red) / delta + 2
                else -> 4 + (red - green) / delta
            }
            return HslColor(hue * 60, saturation, lightness)
        }
    }
}
