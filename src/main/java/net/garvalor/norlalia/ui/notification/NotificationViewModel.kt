/*
 * Holds the display fields of one notification row, built from an API Notification by convert. Its
 * default viewType makes the adapter create a NotificationViewHolder for it.
 */
package net.garvalor.norlalia.ui.notification

import net.garvalor.norlalia.model.api.Notification
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class NotificationViewModel(
    val id: Int,
    val imageUrl: String?,
    val isVisibleImage: Boolean,
    val title: String,
    val message: String,
    val createdAt: Int,
    val isPinned: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.GLOBAL_NOTIFICATION
) : AdapterItemViewModel {
    companion object {
        fun convert(notification: Notification): NotificationViewModel {
            return NotificationViewModel(
                id = notification.id,
                imageUrl = notification.imageUrl,
                isVisibleImage = !notification.imageUrl.isNullOrEmpty(),
                title = notification.title,
                message = notification.message,
                createdAt = notification.createdAt,
                isPinned = notification.isPinned
            )
        }
    }
}
