/*
 * Holds the text of the count row and tags it with the BLOCKED_OR_MUTED_COUNT adapter view type.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class BlockedOrMutedCountViewModel(val text: String) : AdapterItemViewModel {
    override val viewType: AdapterItemViewType = AdapterItemViewType.BLOCKED_OR_MUTED_COUNT
}
