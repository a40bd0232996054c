/*
 * Builds the flat list of adapter item view models for a page of global notifications, putting ad
 * items between them unless ads are removed. transformFirst handles the first page: an empty list
 * becomes a large "not found" info item, and anything else goes to transformNext with an offset of
 * zero. Later pages call transformNext directly with currentItemCount, so that ad positions carry
 * on from earlier pages.
 */
package net.garvalor.norlalia.ui.notification

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.GlobalNotification
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.common.MediumAdsViewModel

class GlobalNotificationsViewModelMapper {

    fun transformFirst(
        globalNotifications: List<GlobalNotification>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        return if (globalNotifications.isEmpty()) {
            // On an empty first page, no end marker is added, even when there is no next page.
            mutableListOf<AdapterItemViewModel>().also {
                it.add(
                    InfoViewModel(size = InfoViewSize.LARGE).also {
                        it.infoViewType.value = InfoView.Type.NotFound
                    }
                )

                if (removeAds.not()) {
                    it.add(LargeAdsViewModel())
                }
            }
        } else {
            transformNext(0, globalNotifications, removeAds, pagingKey)
        }
    }

    fun transformNext(
        currentItemCount: Int,
        globalNotifications: List<GlobalNotification>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        return mutableListOf<AdapterItemViewModel>().also { viewModels ->
            globalNotifications.indices.forEach {
                // 広告
                if (removeAds.not()) {
                    // The offset plus the position on this page gives a running index, so with
                    // currentItemCount 15, item 5 has index 20 and gets a large ad before it.
                    val index = currentItemCount + it
                    // Index 0 is skipped because 0 % 20 == 0 would put an ad at the very top.
                    if (index != 0) {
                        // The 20 check must come first, since every multiple of 20 is also a
                        // multiple of 10. Index 10 gets a medium ad and index 20 a large one.
                        if (index % 20 == 0) {
                            viewModels.add(LargeAdsViewModel())
                        } else if (index % 10 == 0) {
                            viewModels.add(MediumAdsViewModel())
                        }
                    }
                }
                viewModels.add(GlobalNotificationViewModel.convert(globalNotifications[it]))
            }

            // The tiny end marker, and an ad after it, only appear on the last page.
            if (pagingKey.existsNextPage.not()) {
                viewModels.add(
                    InfoViewModel(size = InfoViewSize.TYNY).also {
                        it.infoViewType.value = InfoView.Type.End
                    }
                )

                if (removeAds.not()) {
                    viewModels.add(LargeAdsViewModel())
                }
            }
        }
    }
}
