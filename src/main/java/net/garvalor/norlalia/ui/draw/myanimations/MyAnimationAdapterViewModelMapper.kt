/*
 * Builds only the items to append for the next page of the animation grid, without the items
 * already shown. It counts the draw and create-button items already present. It adds a create
 * button when there are none. It inserts a large ad at every 21st item position unless ads are
 * removed. When there is no next page, it closes the list with an end marker and, with ads on, one
 * more ad.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.ui.draw.listcommon.NewDrawViewModel

class MyAnimationAdapterViewModelMapper {

    fun transform(
        currentItems: List<AdapterItemViewModel>,
        additionalDraws: List<MyDrawViewModel>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        val items = mutableListOf<AdapterItemViewModel>()

        // 既存の描画アイテムの数だけを数える (既存アイテム自体は返さない)
        val drawItems = currentItems.filter { it is NewDrawViewModel || it is MyDrawViewModel }

        var itemCount = drawItems.size

        if (itemCount == 0) {
            // アイテムがまったくない場合は作成ボタンを追加する
            items.add(NewDrawViewModel())
            itemCount++
        }

        for (i in additionalDraws.indices) {
            // Positions count existing draw items plus new ones, not ads. For example, with one
            // existing item the ad goes before additionalDraws[20], since 1 + 20 = 21, and again
            // before index 41.
            if (!removeAds && (itemCount + i) != 0 && (itemCount + i) % 21 == 0) {
                items.add(LargeAdsViewModel())
            }

            items.add(additionalDraws[i])
        }

        // The end marker is added only on the last page, so earlier pages append draws alone.
        if (!pagingKey.existsNextPage) {
            items.add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                infoViewType.value = InfoView.Type.End
            })

            if (!removeAds) {
                items.add(LargeAdsViewModel())
            }
        }

        return items
    }
}
