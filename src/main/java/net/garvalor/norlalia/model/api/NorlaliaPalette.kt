/*
 * Mutable, serializable palette record whose two helpers flatten colorCodes into single
 * comma-separated strings.
 */
package net.garvalor.norlalia.model.api

import java.io.Serializable

data class NorlaliaPalette(
        var id: Int,
        var user: NorlaliaUser,
        var title: String,
        var text: String,
        var colorCodes: List<ColorCode>,
        var downloadCount: Int,
        var imageUrl: String,
        var createdAt: Int,
        var isOfficial: Boolean,
        var isDorsaVan: Boolean
) : Serializable {

    /**
     * Keeps the colorCodes order and puts no spaces around the commas.
     */
    fun getHexColors(): String {
        return colorCodes.map { code -> code.hexColor }.joinToString(",")
    }

    /**
     * Same join as getHexColors, but over each code's color.
     */
    fun getColors(): String {
        return colorCodes.map { code -> code.color }.joinToString(",")
    }
}
