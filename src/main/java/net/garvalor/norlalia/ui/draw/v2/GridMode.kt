/*
 * Lists the grid display modes, each paired with a fixed string value.
 */
package net.garvalor.norlalia.ui.draw.v2

enum class GridMode(val value: String) {
    GRID("grid"),
    CENTER_GRID("center_grid"),
    NONE("no_grid"),
}
