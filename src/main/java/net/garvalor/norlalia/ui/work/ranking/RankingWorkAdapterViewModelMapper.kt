/*
 * Builds the ranking list's item models from API works, inserting ad rows unless ads are removed
 * and ending with an end-of-list info row.
 */
package net.garvalor.norlalia.ui.work.ranking

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaRankingWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class RankingWorkAdapterViewModelMapper {

    fun transform(rankingWorks: List<NorlaliaRankingWork>, removeAds: Boolean): List<AdapterItemViewModel> {

        val viewModels = mutableListOf<AdapterItemViewModel>()

        rankingWorks.forEachIndexed { index, data ->
            // ads
            if (!removeAds && index != 0 && index % 20 == 0) {
                viewModels.add(LargeAdsViewModel(2))
            }

            // works
            viewModels.add(RankingWorkViewModel.convert(data))
        }

        // Added even for an empty list, which then yields just this row and, with ads on, one ad.
        viewModels.add(InfoViewModel(size = InfoViewSize.TYNY, spanSize = 2).apply { this.infoViewType.value = InfoView.Type.End })

        if (!removeAds) {
            viewModels.add(LargeAdsViewModel(2))
        }

        return viewModels
    }
}
