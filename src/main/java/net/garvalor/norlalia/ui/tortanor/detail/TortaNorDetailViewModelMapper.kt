/*
 * Turns one page of works into grid items, each work a thumbnail; at every third overall position,
 * the first excepted, a spacer or, unless ads are removed, at every thirtieth a large ad goes
 * before it, then the last row is padded and an end marker follows when no page remains.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.FillBlankViewModel
import net.garvalor.norlalia.ui.common.GridItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.common.SpaceViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class TortaNorDetailViewModelMapper {

    /**
     * currentItemCount is the number of works already shown, so positions continue across pages.
     */
    fun transform(
        currentItemCount: Int,
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<GridItemViewModel> {
        val itemViewModels: MutableList<GridItemViewModel> = mutableListOf<GridItemViewModel>()
        works.forEachIndexed { index, norlaliaWork ->
            if (currentItemCount + index > 0) {
                // The ad check comes first, so at position 30 an ad takes the spacer's place; with
                // removeAds a spacer appears there instead.
                if (!removeAds && (currentItemCount + index) % 30 == 0) {
                    itemViewModels.add(LargeAdsViewModel())
                } else if ((currentItemCount + index) % 3 == 0) {
                    itemViewModels.add(SpaceViewModel(2, 3))
                }
            }
            itemViewModels.add(WorkThumbnailViewModel.convert(norlaliaWork))
        }

        // 最終行を3列に揃えるための空白を追加
        val stableCount = ((currentItemCount + works.size) % 3)
        if (stableCount > 0) {
            itemViewModels.addAll(MutableList(3 - stableCount) { FillBlankViewModel() })
        }

        if (!pagingKey.existsNextPage) {
            itemViewModels.addAll(listOf(InfoViewModel().apply { infoViewType.value = InfoView.Type.End }))
        }

        return itemViewModels
    }
}
