/*
 * Builds only the new cells for one page of canvases; the caller appends them. Prior draw and
 * developer-menu cells are counted to offset ad positions, and when there are none a developer
 * menu cell comes first. After the last page an end-state info cell follows, plus an ad unless the
 * user is ad-free.
 */
package app.canvases

import app.menu.DeveloperMenuItem
import app.menu.DrawItem
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

internal class CanvasListBuilder {
    fun buildItems(
        existingItems: List<CellSizeProvider>,
        drawCompatibles: List<DrawCompatible>,
        pagingKey: PagingKey,
        adFree: Boolean
    ): ArrayList<CellSizeProvider> {
        val items = ArrayList<CellSizeProvider>()
        val existingDrawItems = existingItems.filter { it is DrawItem || it is DeveloperMenuItem }
        var count = existingDrawItems.size
        if (existingDrawItems.isEmpty()) {
            items.add(DeveloperMenuItem())
            count++
        }
        drawCompatibles.forEachIndexed { index, draw ->
            // 21件ごとに区切りのアイテムを挟む
            (count + index).let { itemIndex ->
                if (!adFree && itemIndex != 0 && itemIndex % 21 == 0) {
                    items.add(AdGridItem())
                }
            }
            items.add(DrawItem.DrawItemFactory.fromDrawCompatible(draw))
        }
        if (!pagingKey.existsNextPage) {
            items.add(InfoViewItem().apply { infoViewType.value = InfoView.InfoState.EndState })
            if (!adFree) {
                items.add(AdGridItem())
            }
        }
        return items
    }
}
