/*
 * Turns one page of models into grid view models, inserts full-width ad items at regular
 * positions, and appends empty-state or end-of-list items according to the paging key. cursor is
 * the absolute index of the page's first model, which keeps ad spacing consistent across pages,
 * and isNight suppresses every ad item.
 */
package grid

import app.save.ui.ColumnHeaderItem
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class ItemListBuilder<T, U : ItemViewModel>(
    val spanCount: Int,
    val mapper: ItemMapper<T, U>
) {

    val adInterval = 10

    fun buildItems(
        cursor: Int,
        additionalModels: List<T>,
        pagingKey: PagingKey,
        isNight: Boolean
    ): ArrayList<ItemViewModel> {
        val adInitialPosition = 5
        val additionalItems = arrayListOf<ItemViewModel>()
        additionalModels.forEachIndexed { index, item ->
            if (!isNight && (cursor + index != 0) && (cursor + index) % (adInterval * spanCount) == 0) {
                additionalItems.add(AdGridItem(span = spanCount))
            }
            additionalItems.add(mapper.toViewModel(item))
        }
        // An empty first page returns early with a not-found item, plus an ad unless isNight, so
        // the end-of-list footer is never added to it.
        if (cursor == 0 && additionalItems.isEmpty()) {
            additionalItems.add(
                InfoViewItem(size = 4, span = spanCount).apply {
                    infoViewType.value = InfoView.InfoState.NotFound(null)
                })
            if (!isNight) {
                additionalItems.add(AdGridItem(span = spanCount))
            }
            return additionalItems
        }
        if (pagingKey.existsNextPage) {
            // まだ次のページがある場合には特に何もしない
        } else {
            // ページングの最後の要素
            additionalItems.add(
                InfoViewItem(size = 1, span = spanCount).apply {
                    infoViewType.value = InfoView.InfoState.EndState
                })
            // When no next page exists, the end-state item is followed by an ad and a 128 header,
            // or at night by only a 16 header.
            if (!isNight) {
                additionalItems.add(AdGridItem(span = spanCount))
                additionalItems.add(ColumnHeaderItem(128, span = 3))
            } else {
                additionalItems.add(ColumnHeaderItem(16, span = 3))
            }
        }
        return additionalItems
    }
}
