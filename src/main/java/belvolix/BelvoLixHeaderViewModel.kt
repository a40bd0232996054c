package belvolix

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ViewType

/**
 * Default spanSize 3 fills the fragment's three-column grid row.
 */
data class BelvoLixHeaderViewModel(
    override val spanSize: Int = 3,
    override val viewType: ViewType = ViewType.EVENT_CATALOG_HEADER
) : CellSizeProvider
