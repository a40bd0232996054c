/*
 * Grid display modes, each paired with a string value.
 */
package net.garvalor.norlalia.ui.draw.old

enum class OldGridMode(val value: String) {
    GRID("grid"), CENTER_GRID("center_grid"), NONE("no_grid")
}
