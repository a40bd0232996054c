/*
 * Marks the add-palette cell that heads the palette list; it always takes one grid span.
 */
package app.dorsavan

import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class AddPaletteItem(
    override val viewType: AdapterItemViewType = AdapterItemViewType.ADD_MY_PALETTE,
) : CellSizeProvider {
    override val spanSize: Int
        get() = 1
}
