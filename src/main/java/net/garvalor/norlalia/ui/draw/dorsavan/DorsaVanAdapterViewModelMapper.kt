/*
 * Turns loaded Palette pages into adapter rows, adding ads and End or NotFound info rows.
 * transformFirst handles the first page and hands off to transformNext with an offset of zero.
 * Later pages call transformNext with the count already shown, so ad spacing carries on across
 * pages.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class DorsaVanAdapterViewModelMapper {

    fun transformFirst(
        palettes: List<Palette>,
        pagingKey: PagingKey,
        removeAds: Boolean,
        visibleMenu: Boolean
    ): List<AdapterItemViewModel> {
        // An empty first page gives only a large NotFound info row, plus one ad unless ads are
        // removed.
        if (palettes.isEmpty()) {
            val viewModels = mutableListOf<AdapterItemViewModel>()
            viewModels.add(
                InfoViewModel(size = InfoViewSize.LARGE).apply {
                    infoViewType.value = InfoView.Type.NotFound
                }
            )
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
            return viewModels
        }
        return transformNext(0, palettes, pagingKey, removeAds, visibleMenu)
    }

    fun transformNext(
        currentItemCount: Int,
        palettes: List<Palette>,
        pagingKey: PagingKey,
        removeAds: Boolean,
        visibleMenu: Boolean
    ): List<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()
        for (i in 0 until palettes.size) {
            // An ad is inserted before every tenth item overall
            if (!removeAds && (currentItemCount + i) != 0 && (currentItemCount + i) % 10 == 0) {
                viewModels.add(LargeAdsViewModel())
            }
            viewModels.add(DorsaVanViewModel.convert(palettes[i], visibleMenu))
        }
        // The last page ends with a small End row, followed by one ad unless ads are removed.
        if (!pagingKey.existsNextPage) {
            viewModels.add(
                InfoViewModel(size = InfoViewSize.TYNY).apply {
                    infoViewType.value = InfoView.Type.End
                }
            )
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }
        return viewModels
    }
}
