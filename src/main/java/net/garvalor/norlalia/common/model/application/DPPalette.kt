/*
 * Holds a palette of packed color ints, built from an array or comma-separated decimal text, and
 * exports it as decimal text, six-digit hex text, or a GIF color map with black reserved at index
 * zero.
 */
package net.garvalor.norlalia.common.model.application

import java.io.Serializable

class DPPalette private constructor(val colors: IntArray) : Serializable {

  companion object {
    fun create(colors: IntArray): DPPalette {
      return DPPalette(colors)
    }

    fun default(): DPPalette {
      return create(
        intArrayOf(
          -16777216,
          -8487298,
          -4144960,
          -9883850,
          -53707,
          -27873,
          -14960823,
          -3742177,
          -3584,
          -11972696,
          -16668417,
          -10755585,
          -5216112,
          -24408,
          -5928,
          -1
        )
      )
    }

    @JvmStatic
    fun create(colors: String): DPPalette {
      // Empty text yields an empty palette, since splitting it would give one blank entry that
      // parseInt rejects.
      if (colors.isEmpty()) {
        return create(intArrayOf())
      }

      val strColors = colors.split(",")
      val intColors = strColors.map {
        Integer.parseInt(it)
      }.toIntArray()

      return create(intColors)
    }
  }

  fun deepCopy(): DPPalette {
    // Cloning keeps edits to the copy away from this palette.
    return create(colors.clone())
  }

  /**
   * Color Map を返します。
   *
   * 1. GIFでは透過色をつくるため、先頭は黒(0x00, 0x00, 0x00)を配置します。
   * 2. pixelsのデータは1~となることに注意してください(0だと黒と区別つかない)
   *
   * @return カラーマップのバイト配列
   */
  fun getGifColorMap(): ByteArray {
    // Three bytes per color plus the leading black slot, so 16 colors give 51 bytes.
    val r = ByteArray(3 * (colors.size + 1))
    // 先頭は黒
    //  > pixels[n] must be non-negative and less than the size of the current
    //  > color model. The image data and color model are assumed to correspond
    //  > to each other.
    // と言っても0は黒でどの色と区別つかなかったので1からくみ上げる
    r[0] = 0x00
    r[1] = 0x00
    r[2] = 0x00
    colors.forEachIndexed { index, color ->
      val red = (color shr 16 and 0x000000FF).toByte()
      val green = (color shr 8 and 0x000000FF).toByte()
      val blue = (color and 0x000000FF).toByte()

      // Color i lands at slot i + 1, so pixel indices into this map start at 1.
      r[(index + 1) * 3] = red
      r[(index + 1) * 3 + 1] = green
      r[(index + 1) * 3 + 2] = blue
    }

    return r
  }

  fun hexColors(): String {
    return stringColors()
      .split(",")
      .mapIndexed { index, color ->
        "${if (index == 0) "" else ","}%06x".format(color.toInt() and 0xFFFFFF)
      }
      .reduce { r, s ->
        r + s
      }
  }

  fun stringColors(): String {
    return colors.joinToString(",")
  }
}
