/*
 * Adapter item for one global notification. convert copies its fields from the API model and
 * derives isVisibleImage from the image URL. viewType defaults to GLOBAL_NOTIFICATION, so the
 * adapter creates a GlobalNotificationViewHolder for it.
 */
package net.garvalor.norlalia.ui.notification

import net.garvalor.norlalia.model.api.GlobalNotification
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class GlobalNotificationViewModel(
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
        fun convert(globalNotification: GlobalNotification): GlobalNotificationViewModel {
            val id = globalNotification.id
            val imageUrl = globalNotification.imageUrl
            // Null and empty URLs both give false; any other string gives true.
            val isVisibleImage = imageUrl?.isNotEmpty() ?: false
            val title = globalNotification.title
            val message = globalNotification.message
            val createdAt = globalNotification.createdAt
            val isPinned = globalNotification.isPinned

            return GlobalNotificationViewModel(
                id = id,
                imageUrl = imageUrl,
                isVisibleImage = isVisibleImage,
                title = title,
                message = message,
                createdAt = createdAt,
                isPinned = isPinned
            )
        }
    }
}
