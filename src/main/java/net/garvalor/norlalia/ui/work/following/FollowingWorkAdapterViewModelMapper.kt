/*
 * Turns fetched works into adapter item view models for the following feed. transformFirst handles
 * the first page. If the list is empty, it returns a large not-found info item, plus an ad unless
 * ads are removed. Otherwise it delegates to transformNext with a starting count of 0.
 * transformNext wraps each work, puts an ad before every 30th absolute position, and appends an
 * end marker when the paging key reports no further page.
 */
package net.garvalor.norlalia.ui.work.following

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel

class FollowingWorkAdapterViewModelMapper {

    fun transformFirst(works: List<NorlaliaWork>,
                        pagingKey: PagingKey,
                        removeAds: Boolean): List<AdapterItemViewModel> {
        return if (works.isEmpty()) {
            val viewModels = ArrayList<AdapterItemViewModel>()
            val infoViewModel = InfoViewModel(size = InfoViewSize.LARGE)
            infoViewModel.infoViewType.value = InfoView.Type.NotFound
            viewModels.add(infoViewModel)
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
            viewModels
        } else {
            transformNext(0, works, pagingKey, removeAds)
        }
    }

    fun transformNext(currentItemCount: Int,
                      works: List<NorlaliaWork>,
                      pagingKey: PagingKey,
                      removeAds: Boolean): MutableList<AdapterItemViewModel> {
        val newVMs = ArrayList<AdapterItemViewModel>()
        for ((index, work) in works.withIndex()) {
            // With currentItemCount 25 and 10 works, index 5 gives absolute 30, so an ad goes
            // before that work. Position 0 never gets one, so the first page never starts with an
            // ad.
            val absoluteIndex = currentItemCount + index // ページ遷移を考慮したindex
            // 0ページ目の時にadsは出さない
            if (!removeAds && absoluteIndex != 0 && absoluteIndex % 30 == 0) {
                newVMs.add(LargeAdsViewModel())
            }

            newVMs.add(OneColumnWorkViewModel.convert(work))
        }

        // 新しく追加されるアイテムが最後のページの場合
        if (!pagingKey.existsNextPage) {
            val infoViewModel = InfoViewModel(size = InfoViewSize.TYNY)
            infoViewModel.infoViewType.value = InfoView.Type.End
            newVMs.add(infoViewModel)
            if (!removeAds) {
                newVMs.add(LargeAdsViewModel())
            }
        }

        return newVMs
    }
}
