/*
 * An item whose cell height of 7 makes the adapter show the post button row.
 */
package palette2

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class PlaceholderItem : CellSizeProvider {
    override fun getCellHeight(): Int = 7
    override fun getViewType(): Int {
        return 1
    }
}
