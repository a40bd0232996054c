/*
 * Describes one serializable palette with its author and counts, and flattens its colors into
 * comma-separated strings.
 */
package net.garvalor.norlalia.domain.api

import java.io.Serializable

data class NorlaliaPalette(
        var id: Int,
        var user: NorlaliaUser,
        var title: String,
        var text: String,
        var colorCodes: List<ColorCode>,
        var downloadCount: Int,
        var imageUrl: String,
        var createdAt: Int
) : Serializable {
    /**
     * Two colors give, for example, "ff0010,00ff00"; an empty colorCodes list gives an empty
     * string.
     */
    val hexColors get() = colorCodes.joinToString(",") { it.hexColor }

    /**
     * Joins signed packed ARGB ints, so opaque colors print negative; opaque black is -16777216.
     */
    val colors get() = colorCodes.joinToString(",") { it.color.toString() }
}
