/*
 * Maps an ARGB colour to its hue through HslColor's converter.
 */
package app.bitmap

import app.color.HslColor

object HueComponent : (Int) -> Number {
    override fun invoke(argb: Int): Float {
        return HslColor.Converter.fromArgb(argb).hue
    }
}
