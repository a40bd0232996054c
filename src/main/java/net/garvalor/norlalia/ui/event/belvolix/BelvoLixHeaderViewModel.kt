/*
 * Adapter item for the header row: the default span of 3 stretches it across the whole
 * three-column grid.
 */
package net.garvalor.norlalia.ui.event.belvolix

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class BelvoLixHeaderViewModel(
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.EVENT_CATALOG_HEADER,
) : AdapterItemViewModel
