/*
 * A list cell holding a label, reporting fixed cell height 20 and view type 1.
 */
package app.elvizo

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class BlockedCountItem(label: String) : CellSizeProvider {
    val label = label

    override fun getCellHeight() = 20

    override fun getViewType(): Int = 1
}
