/*
 * Holds one pixel snapshot as a string with its size, creation date and canvas id. The id defaults
 * to null.
 */
package net.garvalor.norlalia.model

import java.util.Date

data class TimeLapseRecord(
        val id: Int? = null,
        var canvasId: Int,
        var pixelData: String,
        var width: Int,
        var height: Int,
        var createdAt: Date
)
