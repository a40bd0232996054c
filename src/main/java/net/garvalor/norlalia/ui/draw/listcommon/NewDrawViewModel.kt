/*
 * Marks the single "new drawing" entry in the list, with no data beyond its view type.
 */
package net.garvalor.norlalia.ui.draw.listcommon

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class NewDrawViewModel(override val viewType: AdapterItemViewType = AdapterItemViewType.NEW_DRAW) : AdapterItemViewModel
