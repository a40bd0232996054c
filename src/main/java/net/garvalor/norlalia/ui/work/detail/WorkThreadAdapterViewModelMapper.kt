/*
 * Turns a page of work threads into adapter items, inserting large ads and closing the last page
 * with an end marker. transformFirst turns an empty first page into a small no-threads message; a
 * non-empty one goes through transformNext with an offset of zero. removeAds suppresses every ad
 * item. The paging key decides whether the end marker is added.
 */
package net.garvalor.norlalia.ui.work.detail

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class WorkThreadAdapterViewModelMapper(private val androidResourceService: AndroidResourceService) {
    fun transformFirst(
        threads: List<NorlaliaWorkThread>,
        authorProfileImageUrl: String,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        // An empty first page yields the message plus one ad when ads are allowed. The paging key
        // is not consulted on this path.
        return if (threads.isEmpty()) {
            val list = arrayListOf<AdapterItemViewModel>()
            val model = InfoViewModel(size = InfoViewSize.SMALL)
            model.infoViewType.value = InfoView.Type.Message(
                androidResourceService.getString(R.string.no_threads)
            )
            list.add(model)
            if (!removeAds) {
                list.add(LargeAdsViewModel())
            }
            list
        } else {
            transformNext(
                0,
                threads,
                authorProfileImageUrl,
                pagingKey,
                removeAds
            )
        }
    }

    fun transformNext(
        currentItemCount: Int,
        threads: List<NorlaliaWorkThread>,
        authorProfileImageUrl: String,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        val list = arrayListOf<AdapterItemViewModel>()
        threads.forEachIndexed { index, thread ->
            if (!removeAds) {
                // Positions count from currentItemCount, so an ad precedes every tenth thread
                // except position zero. With offset 0 and 25 threads, ads go before indexes 10 and
                // 20. With offset 20, an ad goes before index 0.
                if ((currentItemCount + index != 0) && (currentItemCount + index) % 10 == 0) {
                    list.add(LargeAdsViewModel())
                }
            }
            list.add(WorkThreadViewModel.convert(thread, authorProfileImageUrl))
        }
        // Only a page with no next page gets the end marker and the ad after it.
        if (!pagingKey.existsNextPage) {
            val model = InfoViewModel(size = InfoViewSize.TYNY)
            model.infoViewType.value = InfoView.Type.End
            list.add(model)
            if (!removeAds) {
                list.add(LargeAdsViewModel())
            }
        }
        return list
    }
}
