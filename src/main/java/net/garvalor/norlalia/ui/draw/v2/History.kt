/*
 * Snapshot of a colour map and palette. create stores the results of deepCopy, and copy calls
 * deepCopy before create copies each part again.
 */
package net.garvalor.norlalia.ui.draw.v2

class History private constructor(val colorMap: ColorMap, val colorPalette: ColorPalette) {

    companion object {
        fun create(colorMap: ColorMap, colorPalette: ColorPalette): History {
            return History(
                colorMap.deepCopy(),
                colorPalette.deepCopy()
            )
        }
    }

    fun copy(): History {
        return create(
            colorMap.deepCopy(),
            colorPalette.deepCopy()
        )
    }
}
