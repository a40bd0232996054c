/*
 * Holds one serializable RGBA color and derives its packed int and lowercase hex string.
 */
package net.garvalor.norlalia.domain.api

import android.graphics.Color
import java.io.Serializable

data class ColorCode(
        var red: Int,
        var green: Int,
        var blue: Int,
        var alpha: Int
) : Serializable {
    /**
     * Masking drops alpha, so red 255, green 0, blue 16 gives "ff0010" at any alpha.
     */
    val hexColor get() = "%06x".format(color and 0xffffff)

    val color get() = Color.argb(alpha, red, green, blue)
}
