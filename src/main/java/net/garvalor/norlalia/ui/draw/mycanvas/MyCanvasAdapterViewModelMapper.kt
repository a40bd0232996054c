/*
 * Builds the items to add for one page of drawings. It counts the drawing rows already shown and
 * adds a new-drawing row when there are none. It puts a large ad before each 21st position unless
 * ads are removed, and ends the last page with an end info row and an ad.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.ui.draw.listcommon.NewDrawViewModel

class MyCanvasAdapterViewModelMapper {

    fun transform(
        currentItems: List<AdapterItemViewModel>,
        additionalMyCanvasViewModels: List<MyDrawViewModel>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        val newItemViewModels = mutableListOf<AdapterItemViewModel>()
        // Counts only new-drawing and drawing rows, so ads and info rows already shown do not
        // shift later ad positions.
        var position = currentItems.filter {
            it is NewDrawViewModel || it is MyDrawViewModel
        }.size
        if (position == 0) {
            // 初回はNewDrawViewModelを入れる
            newItemViewModels.add(NewDrawViewModel())
            position++
        }
        additionalMyCanvasViewModels.forEachIndexed { index, myDrawViewModel ->
            // 広告非表示でない, かつ, 21件ごとの位置なら広告を入れる
            if (!removeAds) {
                // For example, with 20 rows shown and three drawings added, index 1 gives 21, so
                // an ad goes before that drawing.
                val adsPosition = position + index
                if (adsPosition != 0 && adsPosition % 21 == 0) {
                    newItemViewModels.add(LargeAdsViewModel())
                }
            }
            newItemViewModels.add(myDrawViewModel)
        }
        if (!pagingKey.existsNextPage) {
            // 最後には終了を示すInfoViewModelを入れる
            newItemViewModels.add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                infoViewType.value = InfoView.Type.End
            })
            // 広告非表示でないなら広告を入れる
            if (!removeAds) {
                newItemViewModels.add(LargeAdsViewModel())
            }
        }
        // Holds only the added items, not currentItems.
        return newItemViewModels
    }
}
