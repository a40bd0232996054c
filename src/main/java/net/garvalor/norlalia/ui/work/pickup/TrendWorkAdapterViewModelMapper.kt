/*
 * Turns pages of NorlaliaWork results into the adapter's item list and puts LargeAdsViewModel
 * entries between them unless removeAds is set. transformFirst handles the first page and passes
 * any non-empty page to transformNext with a count of zero. transformNext counts positions from
 * currentItemCount so that ad spacing carries across pages. Once pagingKey reports no next page,
 * it closes the list with an end marker and a trailing ad.
 */
package net.garvalor.norlalia.ui.work.pickup

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.WorkViewModel

class TrendWorkAdapterViewModelMapper {
    fun transformFirst(
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): MutableList<AdapterItemViewModel> {
        return when {
            // An empty first page yields only a large NotFound info item, plus an ad unless ads
            // are removed, and never an end marker.
            works.isEmpty() -> {
                mutableListOf<AdapterItemViewModel>().apply {
                    add(
                        InfoViewModel(
                            size = InfoViewSize.LARGE
                        ).apply {
                            infoViewType.value = InfoView.Type.NotFound
                        }
                    )
                    if (!removeAds) add(LargeAdsViewModel())
                }
            }
            else -> transformNext(
                currentItemCount = 0,
                works = works,
                pagingKey = pagingKey,
                removeAds = removeAds
            )
        }
    }

    fun transformNext(
        currentItemCount: Int,
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): MutableList<AdapterItemViewModel> {
        return mutableListOf<AdapterItemViewModel>().apply {
            // Positions are counted across pages: with 28 items already shown and i = 2, the sum
            // is 30, so an ad goes before this page's third work, while position 0 never gets one.
            works.indices.forEach { i ->
                // Insert an ad before every 30th work
                if (!removeAds && (currentItemCount + i).let { it != 0 && it % 30 == 0 }) add(LargeAdsViewModel())
                add(WorkViewModel.convert(work = works[i]))
            }

            if (!pagingKey.existsNextPage) {
                val infoViewModel = InfoViewModel(
                    size = InfoViewSize.TYNY
                ).apply {
                    infoViewType.value = InfoView.Type.End
                }
                add(infoViewModel)
                if (!removeAds) add(LargeAdsViewModel())
            }
        }
    }
}
