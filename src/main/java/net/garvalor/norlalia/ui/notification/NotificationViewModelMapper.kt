/*
 * Turns pages of API notifications into adapter items, placing large ads between them unless
 * removeAds is set. The list is closed once the paging key reports no further page. transformFirst
 * handles the first page, including an empty one. transformNext handles later pages, using
 * currentItemCount to know how many came before.
 */
package net.garvalor.norlalia.ui.notification

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.Notification
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class NotificationViewModelMapper {
    fun transformFirst(
        notifications: List<Notification>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        // An empty first page yields only a large NotFound info row plus an ad, with no End row.
        return if (notifications.isEmpty()) {
            mutableListOf<AdapterItemViewModel>().also { list ->
                list.add(InfoViewModel(size = InfoViewSize.LARGE).apply {
                    infoViewType.value = InfoView.Type.NotFound
                })
                if (!removeAds) {
                    list.add(LargeAdsViewModel())
                }
            }
        } else {
            transformNext(0, notifications, removeAds, pagingKey)
        }
    }

    fun transformNext(
        currentItemCount: Int,
        notifications: List<Notification>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        val list = mutableListOf<AdapterItemViewModel>()
        for (i in notifications.indices) {
            // An ad is placed before every tenth notification overall.
            if (!removeAds) {
                // Counting from currentItemCount keeps the spacing across pages. With 15 items
                // before and 10 new ones, the ad lands before the sixth new notification, at index
                // 20.
                val index = currentItemCount + i
                if (index != 0 && index % 10 == 0) {
                    list.add(LargeAdsViewModel())
                }
            }
            val notification = notifications[i]
            list.add(NotificationViewModel.convert(notification))
        }
        // The last page ends with a tiny End info row and, when ads are allowed, one more ad after
        // it.
        if (!pagingKey.existsNextPage) {
            list.add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                infoViewType.value = InfoView.Type.End
            })
            if (!removeAds) {
                list.add(LargeAdsViewModel())
            }
        }
        return list
    }
}
