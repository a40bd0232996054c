/*
 * Carries the id, image URL and title of one user event, always shown as a thumbnail row in an
 * adapter.
 */
package net.garvalor.norlalia.ui.event

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class UserEventItemViewModel(val id: Int, val imageUrl: String, val title: String) : AdapterItemViewModel {
    override val viewType = AdapterItemViewType.USER_EVENT_THUMBNAIL
}
