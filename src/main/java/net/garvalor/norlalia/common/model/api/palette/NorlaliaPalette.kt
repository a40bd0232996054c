/*
 * Serializable palette record that exposes its color codes as comma-joined strings.
 */
package net.garvalor.norlalia.common.model.api.palette

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import java.io.Serializable

data class NorlaliaPalette(
        var id: Int,
        var user: NorlaliaUser,
        var title: String,
        var text: String,
        var colorCodes: List<NorlaliaColorCode>,
        var downloadCount: Int,
        var imageUrl: String,
        var createdAt: Int,
        var isOfficial: Boolean,
        var isDorsaVan: Boolean
) : Serializable {

    /**
     * Packed ARGB ints are signed, so an opaque color prints as negative, and an empty list gives
     * an empty string.
     */
    val colors: String
        get() = colorCodes.map { it.color }.joinToString(",")

    /**
     * Alpha is dropped, for example "ff0000,00ff00".
     */
    val hexColors: String
        get() = colorCodes.map { it.hexColor }.joinToString(",")

}
