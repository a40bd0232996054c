/*
 * An ordered list of ARGB colors. It comes from a built-in set of 16, from an IntArray that is
 * held directly without copying, or from a comma-separated string in the format stringColors
 * writes. deepCopy makes an independent array.
 */
package net.garvalor.norlalia.ui.draw.v2

class ColorPalette private constructor(val colors: IntArray) {

    companion object {
        fun default(): ColorPalette {
            //デフォルト
            return ColorPalette(intArrayOf(-16777216, -8487298, -4144960, -9883850, -53707, -27873, -14960823, -3742177, -3584, -11972696, -16668417, -10755585, -5216112, -24408, -5928, -1))
        }

        fun create(colors: IntArray): ColorPalette {
            return ColorPalette(colors)
        }

        @JvmStatic
        fun create(colors: String): ColorPalette {
            val list = colors.split(",")
            // The palette size equals the number of comma-separated entries, and each entry must
            // parse as an Int.
            val colorsArray = IntArray(list.size) { list[it].toInt() }
            return ColorPalette(colorsArray)
        }
    }

    fun deepCopy(): ColorPalette {
        return ColorPalette(this.colors.copyOf())
    }

    fun isSameContent(comparisonColorPalette: ColorPalette): Boolean {
        return this.colors.contentEquals(comparisonColorPalette.colors)
    }

    fun stringColors(): String {
        return colors.joinToString(",")
    }


}
