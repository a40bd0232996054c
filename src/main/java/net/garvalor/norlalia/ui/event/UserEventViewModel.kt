/*
 * Immutable row model for one user event that tells the adapter to use the user event thumbnail
 * view type.
 */
package net.garvalor.norlalia.ui.event

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class UserEventViewModel(val id: Int, val imageUrl: String, val title: String) : AdapterItemViewModel {
    override val viewType: AdapterItemViewType
        get() = AdapterItemViewType.USER_EVENT_THUMBNAIL
}
