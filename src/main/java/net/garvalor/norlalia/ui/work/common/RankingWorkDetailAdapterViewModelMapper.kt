/*
 * Turns a ranking list into the rows of a detail list. The first three works become one-column
 * items spanning 2, and later works become ranking items. An end marker row always follows. A
 * large ad goes last unless removeAds is true.
 */
package net.garvalor.norlalia.ui.work.common

import kotlin.math.min

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaRankingWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.ranking.RankingWorkViewModel

/**
 * [AdapterItemViewModel] の詳細仕様を決められるところ
 */
class RankingWorkDetailAdapterViewModelMapper {

    fun transform(rankingWorks: List<NorlaliaRankingWork>, removeAds: Boolean): MutableList<AdapterItemViewModel> {
        val list = mutableListOf<AdapterItemViewModel>()

        val rankingWorksSize = rankingWorks.size
        // Caps the last index at 28, so at most 29 works are shown. For example, 50 works give 28,
        // so indices 0..28 are used, and 5 works give 4. An empty list gives -1, which skips the
        // loop.
        val loopSize = min(28, rankingWorksSize - 1)

        if (loopSize >= 0) {
            for (i in 0..loopSize) {
                if (i < 3) { // 先頭3件はOneColumnWorkViewModelを使う
                    list.add(OneColumnWorkViewModel.convert(work = rankingWorks[i].work, spanSize = 2))
                } else {
                    list.add(RankingWorkViewModel.convert(rankingWork = rankingWorks[i]))
                }

                if (i == loopSize) {
                    break
                }
            }
        }

        // Added even when no works were mapped, so the list is never empty.
        val endRowViewModel = InfoViewModel(size = InfoViewSize.TYNY, spanSize = 2)
        endRowViewModel.infoViewType.value = InfoView.Type.End
        list.add(endRowViewModel)

        // 最下段に大きな広告を入れる
        if (!removeAds) {
            // Appended after the end row, so the ad always sits at the very bottom.
            list.add(LargeAdsViewModel(2))
        }
        return list
    }
}
