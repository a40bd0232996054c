/*
 * Builds the flat adapter item list for paged user events, mixing event rows with large ad rows
 * and info rows. transformFirst passes a non-empty first page to transformNext with an offset of
 * 0. Later pages pass the count already shown, so ad spacing continues across pages. removeAds
 * suppresses every ad row.
 */
package net.garvalor.norlalia.ui.event

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class UserEventsAdapterViewModelMapper {

    /**
     * 初回表示するミニイベントアダプター用のViewModelリストに変換する
     */
    fun transformFirst(userEvents: List<NorlaliaUserEvent>,
                       pagingKey: PagingKey,
                       removeAds: Boolean): List<AdapterItemViewModel> {
        // An empty first page gives a large NotFound info row, plus one ad unless ads are removed.
        // The paging key is ignored in this case.
        if (userEvents.isEmpty()) {
            val viewModels = mutableListOf<AdapterItemViewModel>()
            viewModels.add(
                InfoViewModel(
                    size = InfoViewSize.LARGE).apply {
                    infoViewType.value = InfoView.Type.NotFound
                })
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
            return viewModels
        } else {
            return transformNext(0, userEvents, pagingKey, removeAds)
        }
    }

    /**
     * 2ページ以降を表示するミニイベントアダプター用のViewModelリストに変換する
     */
    fun transformNext(currentItemCount: Int,
                      userEvents: List<NorlaliaUserEvent>,
                      pagingKey: PagingKey,
                      removeAds: Boolean): List<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()

        for (i in userEvents.indices) {
            // The position is the offset plus the index. With 30 already shown, the next page's
            // first event gets an ad before it, but position 0 never does.
            val currentPosition = currentItemCount + i
            // 1つもないときは広告を表示しない、以降は30個ごとに広告を表示する
            if (!removeAds && currentPosition != 0 && currentPosition % 30 == 0) {
                viewModels.add(LargeAdsViewModel())
            }

            viewModels.add(
                UserEventViewModel(
                    id = userEvents[i].id,
                    imageUrl = userEvents[i].imageUrl,
                    title = userEvents[i].title))
        }
        // When there is no next page, a small End row closes the list, followed by an ad unless
        // ads are removed.
        if (!pagingKey.existsNextPage) {
            viewModels.add(
                InfoViewModel(
                    size = InfoViewSize.TYNY).apply {
                    infoViewType.value = InfoView.Type.End
                })
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }

        return viewModels
    }
}
