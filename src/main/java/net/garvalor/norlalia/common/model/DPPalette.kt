/*
 * Holds a palette as packed ARGB ints and converts it between three forms: a comma-separated
 * decimal string, lowercase six-digit hex text, and a GIF color table. create(String) parses back
 * what stringColors writes, and hexColors works by re-parsing that same string. The companion
 * create methods wrap the given array as is, so deepCopy is how to get an independent palette.
 */
package net.garvalor.norlalia.common.model

import java.io.Serializable

class DPPalette private constructor(val colors: IntArray) : Serializable {

    /**
     * Copies the array so that edits to the copy's colors do not reach this palette.
     */
    fun deepCopy(): DPPalette {
        return create(colors.copyOf(colors.size))
    }

    /**
     * Puts one extra entry first for the transparent index, so color i lands at offset (i+1)*3; 16
     * colors give 51 bytes, with color 0 at bytes 3 to 5. Alpha bytes are dropped.
     */
    fun getGifColorMap(): ByteArray {
        val alpha = 0x000000
        val colorTable = ByteArray((colors.size + 1) * 3)
        // palette[0] is 'Transparent Color Index'
        colorTable[0] = ((alpha shr 16) and 0xFF).toByte()
        colorTable[1] = ((alpha shr 8) and 0xFF).toByte()
        colorTable[2] = (alpha and 0xFF).toByte()
        colors.forEachIndexed { i, color ->
            colorTable[(i + 1) * 3] = ((color shr 16) and 0xFF).toByte()
            colorTable[(i + 1) * 3 + 1] = ((color shr 8) and 0xFF).toByte()
            colorTable[(i + 1) * 3 + 2] = (color and 0xFF).toByte()
        }
        return colorTable
    }

    fun hexColors(): String {
        return stringColors()
            .split(",")
            .asSequence()
            .fold(StringBuilder(), { acc, s ->
                if (acc.isNotEmpty()) {
                    acc.append(",")
                }
                // Masking with 0xffffff drops alpha: 0xFF000000, stored as -16777216, becomes
                // 000000.
                s
                    .toInt()
                    .and(0xffffff)
                    .let {
                        String.format("%06x", it)
                    }
                    .let {
                        acc.append(it)
                    }
            })
            .toString()
    }

    fun stringColors(): String {
        return colors.joinToString(",")
    }

    companion object {
        @JvmStatic
        fun create(colors: String): DPPalette {
            // Splitting an empty string yields one empty piece, which toInt would reject.
            if (colors.isEmpty()) {
                return create(IntArray(0))
            }
            // A piece that is not a decimal int throws NumberFormatException.
            return colors.split(",").map { it.toInt() }.toIntArray().let {
                create(it)
            }
        }

        fun create(colors: IntArray): DPPalette {
            return DPPalette(colors)
        }

        /**
         * Array position is the palette index, which getGifColorMap shifts up by one.
         */
        fun default(): DPPalette {
            val colors = intArrayOf(
                0xFF000000.toInt(), // black
                0xFF7E7E7E.toInt(), // gray
                0xFFC0C0C0.toInt(), // light gray
                0xFF692F36.toInt(), // brown
                0xFFFF2E35.toInt(), // red
                0xFFFF931F.toInt(), // orange
                0xFF1BB749.toInt(), // green
                0xFFC6E61F.toInt(), // yellow green
                0xFFFFF200.toInt(), // vivid yellow
                0xFF494FA8.toInt(), // indigo
                0xFF01A8FF.toInt(), // skyblue
                0xFF5BE1FF.toInt(), // light blue
                0xFFB06890.toInt(), // mauve
                0xFFFFA0A8.toInt(), // pink
                0xFFFFE8D8.toInt(), // cream
                0xFFFFFFFF.toInt() // white
            )
            return create(colors)
        }
    }
}
