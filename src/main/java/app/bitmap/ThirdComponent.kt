package app.bitmap

import app.color.HslColor

/**
 * Maps an ARGB color int to its lightness; declared return is Number.
 */
object ThirdComponent : (Int) -> Number{
    override fun invoke(p1: Int): Number {
        return HslColor.Converter.fromArgb(p1).lightness
    }
}
