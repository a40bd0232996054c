/*
 * Bundles a template's id, image URL, width, height and its list of NorlaliaColorCode values.
 */
package net.garvalor.norlalia.common.model.api.draw

import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

data class NorlaliaDrawTemplate (
        val id: Int,
        val imageUrl: String,
        val width: Int,
        val height: Int,
        val colorCodes: List<NorlaliaColorCode>
)
