/*
 * Turns fetched works into the adapter's list of models. transformFirst shows a large NotFound
 * info row when there are no works, followed by an ad unless ads are removed. Otherwise it
 * delegates to transformNext with an offset of 0. transformNext adds a carousel when items are
 * given, places ads by absolute work position, and appends an End row once paging reports no next
 * page.
 */
package net.garvalor.norlalia.ui.work

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class WorkAdapterViewModelMapper {

    fun transformFirst(
        works: List<NorlaliaWork>,
        carouselItems: List<AdapterItemViewModel>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {

        return if (works.isEmpty()) {
            mutableListOf<AdapterItemViewModel>().apply {
                add(InfoViewModel(size = InfoViewSize.LARGE).apply {
                    infoViewType.value = InfoView.Type.NotFound
                })
                if (!removeAds) {
                    add(LargeAdsViewModel())
                }
            }
        } else {
            transformNext(0, works, carouselItems, pagingKey, removeAds)
        }
    }

    fun transformNext(
        currentItemCount: Int,
        works: List<NorlaliaWork>,
        carouselItems: List<AdapterItemViewModel>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {

        val models = mutableListOf<AdapterItemViewModel>()

        if (carouselItems.isNotEmpty()) {
            // Added whenever carouselItems is non-empty, including on calls that build a later
            // page.
            models.add(CarouselViewModel(carouselItems))
        }

        works.forEachIndexed { index, norlaliaWork ->
            // Insert a large ad before every 30th work overall
            if (!removeAds && (currentItemCount + index) != 0 && (currentItemCount + index) % 30 == 0) {
                models.add(LargeAdsViewModel())
            }
            models.add(WorkViewModel.convert(norlaliaWork))
        }

        // The last page ends with a small End info row, followed by an ad unless ads are removed.
        if (!pagingKey.existsNextPage) {
            models.add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                infoViewType.value = InfoView.Type.End
            })
            if (!removeAds) {
                models.add(LargeAdsViewModel())
            }
        }

        return models
    }
}
