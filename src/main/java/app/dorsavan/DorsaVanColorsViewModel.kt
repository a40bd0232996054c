/*
 * Holds one palette for the list: its title, its colors ordered row by row for the grid, and
 * spanCount, the grid's column count.
 */
package app.dorsavan

import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class DorsaVanColorsViewModel(
    val title: String,
    val colors: List<Int>,
    val spanCount: Int,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_PALETTE_COLORS,
) : CellSizeProvider {
    override val spanSize: Int
        get() = 1
}
