package net.garvalor.norlalia.model

import java.io.Serializable

/**
 * A canvas size in pixels: width by height.
 */
data class Rectangle(
    val width: Int,
    val height: Int
) : Serializable {
    fun isZero(): Boolean = width == 0 || height == 0
}
