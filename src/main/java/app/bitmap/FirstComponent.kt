package app.bitmap

import app.color.HslColor

/**
 * Maps an ARGB color int to its hue via HslColor.Converter.fromArgb.
 */
object FirstComponent : (Int) -> Number {
    override fun invoke(p1: Int): Float {
        return HslColor.Converter.fromArgb(p1).hue
    }
}
