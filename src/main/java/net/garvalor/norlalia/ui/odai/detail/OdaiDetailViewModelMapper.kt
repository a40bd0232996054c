/*
 * Turns a page of works into grid cells, continuing from the number of works that came before,
 * then adds row padding and an end marker.
 */
package net.garvalor.norlalia.ui.odai.detail

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.FillBlankViewModel
import net.garvalor.norlalia.ui.common.GridItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.common.SpaceViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class OdaiDetailViewModelMapper {
    fun transform(
        currentItemCount: Int,
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<GridItemViewModel> = buildList {
        for (i in works.indices) {
            val currentIndex = currentItemCount + i
            if (currentIndex > 0) {
                // Before a work whose running index is a positive multiple of 30, an ad goes in,
                // or a spacer when ads are removed; other multiples of 3 get a spacer. Example: 28
                // prior works and 5 new give indices 28 to 32, with one extra cell before index
                // 30.
                if (!removeAds && currentIndex % 30 == 0) {
                    add(LargeAdsViewModel())
                } else if (currentIndex % 3 == 0) {
                    add(SpaceViewModel(2, 3))
                }
            }
            add(WorkThumbnailViewModel.convert(works[i]))
        }

        // fill blank
        ((currentItemCount + works.size) % 3).also { mod ->
            if (mod > 0) {
                // Pads the last row to three cells: 7 works in all give mod 1, so 2 blank cells
                // follow.
                for (i in 0 until 3 - mod) {
                    add(FillBlankViewModel())
                }
            }
        }

        // The end cell is added only when no next page exists.
        if (!pagingKey.existsNextPage) {
            add(InfoViewModel().apply {
                infoViewType.value = InfoView.Type.End
            })
        }
    }
}
