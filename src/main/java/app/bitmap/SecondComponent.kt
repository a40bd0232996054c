package app.bitmap

import app.color.HslColor

/**
 * Maps an ARGB color int to its saturation via HslColor.Converter.fromArgb.
 */
object SecondComponent : (Int) -> Number{
    override fun invoke(p1: Int): Float {
        return HslColor.Converter.fromArgb(p1).saturation
    }
}
