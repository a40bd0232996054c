/*
 * Describes a one-span list cell with the fixed id "developer_menu" and a cell height of 1.
 */
package app.menu

import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.SpanCellItem

class DeveloperMenuItem : SpanCellItem(1) {
    val spanSize = 1
    val itemViewType = AdapterItemViewType.NEW_DRAW

    override val itemId: String = "developer_menu"

    override fun getCellHeight(): Int = 1
}
