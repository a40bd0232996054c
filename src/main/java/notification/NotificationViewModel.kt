package notification

import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class NotificationViewModel(
    val id: Int,
    val imageUrl: String?,
    val iconUrl: String?,
    val profileImageUrls: List<String>,
    val title: String,
    val message: String,
    val timestamp: Int,
) : CellSizeProvider {
    /**
     * Each notification takes one column.
     */
    override val spanSize: Int
        get() = 1

    /**
     * Routes this item to ProfileListViewHolder in NotificationAdapter.
     */
    override val cellHeight: AdapterItemViewType = AdapterItemViewType.NOTIFICATION
}
