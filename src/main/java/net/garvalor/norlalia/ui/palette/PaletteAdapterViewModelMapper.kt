/*
 * Turns pages of NorlaliaPalette results into adapter item view models. transformFirst handles the
 * first page, optionally putting a post button first and handing non-empty results to
 * transformNext with a start count of 0.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class PaletteAdapterViewModelMapper(private val includePostButton: Boolean) {

    fun transformFirst(
        palettes: List<NorlaliaPalette>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        val list = mutableListOf<AdapterItemViewModel>()
        if (includePostButton) {
            list.add(PostPaletteButtonViewModel())
        }

        // An empty first page yields a large NotFound info row, plus an ad unless removeAds is
        // set, and ignores pagingKey.
        if (palettes.isEmpty()) {
            InfoViewModel(size = InfoViewSize.LARGE).also {
                it.infoViewType.value = InfoView.Type.NotFound
                list.add(it)
            }
            if (!removeAds) {
                list.add(LargeAdsViewModel())
            }
        } else {
            list.addAll(transformNext(0, palettes, removeAds, pagingKey))
        }

        return list
    }

    fun transformNext(
        currentItemCount: Int,
        palettes: List<NorlaliaPalette>,
        removeAds: Boolean,
        pagingKey: PagingKey
    ): List<AdapterItemViewModel> {
        val list = mutableListOf<AdapterItemViewModel>()
        for (i in palettes.indices) {
            // An ad goes before each palette whose running position is a nonzero multiple of 10.
            // With currentItemCount 8 and 5 palettes, it lands before the third palette, since
            // 8+2=10.
            if (!removeAds && (currentItemCount + i) != 0 && (currentItemCount + i) % 10 == 0) {
                list.add(LargeAdsViewModel())
            }
            list.add(DownloadPaletteViewModel.convert(palettes[i]))
        }

        // When no next page exists, the list ends with a small End info row, followed by an ad
        // unless removeAds is set.
        if (!pagingKey.existsNextPage) {
            InfoViewModel(size = InfoViewSize.TYNY).also {
                it.infoViewType.value = InfoView.Type.End
                list.add(it)
            }
            if (!removeAds) {
                list.add(LargeAdsViewModel())
            }
        }

        return list
    }
}
