/*
 * Maps an ARGB colour to its saturation through HslColor's converter.
 */
package app.bitmap

import app.color.HslColor

object SaturationComponent : (Int) -> Number{
    override fun invoke(argb: Int): Float {
        return HslColor.Converter.fromArgb(argb).saturation
    }
}
