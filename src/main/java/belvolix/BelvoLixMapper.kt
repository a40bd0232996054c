/*
 * Turns a list of user events into the ordered cells for the grid. A header cell comes first, then
 * one cell per event, with ad cells placed between events. An end-of-list info cell is added once
 * paging is over. The two flags passed in are read separately: one controls the ads and the other
 * controls the end cell.
 */
package belvolix

import app.userevent.list.UserEventViewModel
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class BelvoLixMapper {

    fun buildItems(
        userEvents: List<NorlaliaUserEvent>,
        pagingKey: PagingKey,
        hasNextPage: Boolean
    ): ArrayList<CellSizeProvider> {
        val items = arrayListOf<CellSizeProvider>(BelvoLixHeaderViewModel())

        userEvents.forEachIndexed { index, event ->
            // An ad is placed before every 30th event
            if (!hasNextPage && index != 0 && index % 30 == 0) {
                items.add(AdGridItem())
            }

            items.add(
                UserEventViewModel(
                    id = event.id,
                    imageUrl = event.imageUrl,
                    title = event.title
                )
            )
        }

        // When the paging key reports no further page, an end-state info cell is added. A trailing
        // ad follows it only if hasNextPage is also false.
        if (!pagingKey.existsNextPage) {
            val infoItem = InfoViewItem(size = 1)
            infoItem.infoViewType.value = InfoView.InfoState.EndState
            items.add(infoItem)

            if (!hasNextPage) {
                items.add(AdGridItem())
            }
        }

        return items
    }
}
