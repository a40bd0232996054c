/*
 * Holds an id and a palette id, either of which may be null.
 */
package net.garvalor.norlalia.model

data class DorsaVanId(
    val id: Int?,
    val paletteId: Int?,
)
