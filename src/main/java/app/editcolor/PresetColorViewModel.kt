package app.editcolor

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

internal class PresetColorViewModel(
    color: Int,
) : CellSizeProvider {
    /**
     * Each color cell takes one column of the grid.
     */
    override val spanSize: Int
        get() = 1

    // View type of a color cell
    override val viewType: Int = 17
    val color = color
}
