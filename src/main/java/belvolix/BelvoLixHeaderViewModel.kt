/*
 * Reports its span size, 3 by default, as its view type and its viewType value, 22 by default, as
 * its cell height.
 */
package belvolix

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

data class BelvoLixHeaderViewModel(
    val spanSize: Int = 3,
    private val viewType: Int = 22
) : CellSizeProvider {
    override fun getViewType(): Int = spanSize

    override fun getCellHeight(): Int = viewType
}
