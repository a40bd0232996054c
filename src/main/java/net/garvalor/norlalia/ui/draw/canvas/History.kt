/*
 * Holds one snapshot of the canvas size, colour maps, palette and background colour. The private
 * constructor forces creation through create, which passes every map and the palette through
 * deepCopy. copy repeats this and also builds a fresh Rectangle.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.model.Rectangle

class History private constructor(
    val rectangle: Rectangle,
    val colorMaps: List<ColorMap>,
    val colorPalette: ColorPalette,
    val backgroundColor: Int
) {
    companion object {
        fun create(rectangle: Rectangle, colorMaps: List<ColorMap>, colorPalette: ColorPalette, backgroundColor: Int): History {
            return History(
                rectangle = rectangle,
                colorMaps = colorMaps.map { it.deepCopy() },
                colorPalette = colorPalette.deepCopy(),
                backgroundColor = backgroundColor
            )
        }
    }

    fun copy() = History.create(
        Rectangle(rectangle.width, rectangle.height),
        colorMaps.map { it.deepCopy() },
        colorPalette.deepCopy(),
        backgroundColor
    )
}
