/*
 * Turns API works into the row models for the tag page. transformFirst always puts the tag header
 * first, then either a not-found info row or the rows built by transformNext. transformNext
 * inserts a large ad before every 30th work index and closes the list with an end marker when no
 * further page exists. removeAds suppresses every ad in both paths.
 */
package net.garvalor.norlalia.ui.work.tagworks

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.WorkViewModel

/**
 * ViewModelへの変換を行うマッパ
 */
class SearchResultTagWorksAdapterViewModelMapper {

    /** 引数からリストに表示するアイテムを生成して返す（初回用） */
    fun transformFirst(
        tag: String,
        tagFollowText: String,
        works: List<NorlaliaWork>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {

        val viewModels = mutableListOf<AdapterItemViewModel>()

        viewModels.add(TagItemViewModel(tag, MutableLiveData(tagFollowText)))

        // With no works the list ends with the not-found row and an optional ad; no end marker is
        // added here, whatever the paging key says.
        if (works.isEmpty()) {
            viewModels.add(InfoViewModel(size = InfoViewSize.LARGE).apply {
                infoViewType.value = InfoView.Type.NotFound
            })
            if (!removeAds) {
                viewModels.add(
                    LargeAdsViewModel()
                )
            }
        } else {
            // Starting the count at 0 keeps the first work from ever getting an ad in front of it.
            viewModels.addAll(transformNext(0, works, pagingKey, removeAds))
        }

        return viewModels
    }
    /** 引数からリストに表示するアイテムを生成して返す（ページング用） */
    fun transformNext(currentItemCount: Int, works: List<NorlaliaWork>, pagingKey: PagingKey, removeAds: Boolean): List<AdapterItemViewModel> {

        val viewModels = mutableListOf<AdapterItemViewModel>()

        works.forEachIndexed { index, norlaliaWork ->
            // 一定個数ごとにアドを表示
            val itemIndex = currentItemCount + index
            // itemIndex is the running work position across pages: with currentItemCount 25, the
            // work at index 5 has itemIndex 30 and gets an ad placed before it.
            if (!removeAds && itemIndex != 0 && itemIndex % 30 == 0) {
                viewModels.add(LargeAdsViewModel())
            }
            viewModels.add(
                WorkViewModel.convert(norlaliaWork)
            )
        }

        if (!pagingKey.existsNextPage) {
            viewModels.add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                infoViewType.value = InfoView.Type.End
            })
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }
        return viewModels
    }

}
