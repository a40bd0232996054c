/*
 * Maps an ARGB colour to its lightness through HslColor's converter.
 */
package app.bitmap

import app.color.HslColor

object LightnessComponent : (Int) -> Number{
    override fun invoke(argb: Int): Number {
        return HslColor.Converter.fromArgb(argb).lightness
    }
}
