/*
 * Holds an ordered array of ARGB color ints and converts it to and from a comma-separated string
 * of decimal values, and to an RGB byte table. Instances come only from the create overloads or
 * default, because the constructor is private.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Color
import java.io.Serializable

class ColorPalette private constructor(val colors: IntArray) : Serializable {
    companion object {
        fun create(colors: IntArray): ColorPalette {
            return ColorPalette(colors)
        }

        @JvmStatic
        fun create(colors: String): ColorPalette {
            if (colors.isEmpty()) {
                return ColorPalette(IntArray(0))
            }
            return ColorPalette(
                colors.split(",")
                    .map { it.toInt() }
                    .toIntArray()
            )
        }

        fun default(): ColorPalette {
            return ColorPalette(
                intArrayOf(
                    Color.BLACK,
                    0xff7e7e7e.toInt(),
                    0xffc0c0c0.toInt(),
                    0xff692f36.toInt(),
                    0xffff2e35.toInt(),
                    0xffff931f.toInt(),
                    0xff1bb749.toInt(),
                    0xffc6e61f.toInt(),
                    0xfffff200.toInt(),
                    0xff494fa8.toInt(),
                    0xff01a8ff.toInt(),
                    0xff5be1ff.toInt(),
                    0xffb06890.toInt(),
                    0xffffa0a8.toInt(),
                    0xffffe8d8.toInt(),
                    Color.WHITE
                )
            )
        }
    }

    /**
     * Copies the array so that edits to one palette's colors do not reach the other.
     * create(IntArray) stores the caller's array as is.
     */
    fun deepCopy(): ColorPalette {
        return ColorPalette(colors.copyOf())
    }

    fun stringColors(): String {
        return colors.joinToString(",")
    }

    /**
     * If a color appears more than once, the first position is returned.
     */
    fun getColorPosition(color: Int): Int? {
        val index = colors.indexOfFirst { it == color }
        if (index < 0) {
            return null
        }

        return index
    }

    /**
     * Entry 0 is three zero bytes, and palette color i fills entry i+1 as red, green and blue with
     * alpha dropped, so a 16-color palette gives 51 bytes.
     */
    fun getGifColorMap(): ByteArray {
        val ret = ByteArray((colors.size + 1) * 3)
        ret[0] = 0
        ret[1] = 0
        ret[2] = 0
        for ((index, color) in colors.withIndex()) {
            val base = (index + 1) * 3
            ret[base] = (color shr 16 and 0xff).toByte()
            ret[base + 1] = (color shr 8 and 0xff).toByte()
            ret[base + 2] = (color and 0xff).toByte()
        }
        return ret
    }
}
