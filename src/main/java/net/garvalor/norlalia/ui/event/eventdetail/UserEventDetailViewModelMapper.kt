/*
 * Builds the flat row list for the user event detail screen. The header comes first, then either a
 * not-found info row or the work rows, with large ad rows interleaved unless removeAds is set.
 * When the paging key reports no next page, an end marker closes the list. transform keeps no
 * state, so it rebuilds the whole list on each call.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.WorkViewModel

/**
 * ユーザーイベント詳細画面のView上に表示するViewModelの変換を行う
 */
class UserEventDetailViewModelMapper {
    fun transform(
        headerViewModel: UserEventDetailHeaderViewModel,
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        val result = mutableListOf<AdapterItemViewModel>()

        // ヘッダーは最初に
        result.add(headerViewModel)

        // An empty works list yields the header, the not-found row and optionally one ad, and
        // pagingKey is ignored.
        if (works.isEmpty()) {
            // zeroPost
            result.add(
                InfoViewModel(size = InfoViewSize.LARGE).apply {
                    infoViewType.value = InfoView.Type.NotFound
                }
            )
            if (!removeAds) {
                result.add(LargeAdsViewModel())
            }
        } else {
            // 作品を追加
            works.forEachIndexed { index, work ->
                if (!removeAds) {
                    // 30こおきにイベント個別画面ではAdsViewを挟む
                    if (index != 0 && index % 30 == 0) {
                        // With 65 works, ads go before indexes 30 and 60: header, 30 works, ad, 30
                        // works, ad, 5 works.
                        result.add(LargeAdsViewModel())
                    }
                }
                result.add(
                    WorkViewModel.convert(work, false)
                )
            }
            // The end marker and trailing ad are added only once no further page exists; otherwise
            // the list ends on a work row.
            if (!pagingKey.existsNextPage) {
                // endPost
                result.add(
                    InfoViewModel(size = InfoViewSize.TYNY).apply {
                        infoViewType.value = InfoView.Type.End
                    }
                )
                if (!removeAds) {
                    result.add(LargeAdsViewModel())
                }
            }
        }

        return result
    }
}
