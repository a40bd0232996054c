/*
 * Turns loaded user events into the flat cell list the grid adapter shows, mixing in ad cells and
 * an info cell. buildItems covers a whole list from index zero. buildItemsFrom is also called for
 * each later page with that page's global start index, so ad spacing stays continuous across
 * appended pages.
 */
package app.userevent.list

import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class UserEventListBuilder {
    fun buildItems(
        userEvents: List<NorlaliaUserEvent>,
        pagingKey: PagingKey,
        withoutFooter: Boolean
    ): ArrayList<CellSizeProvider> {

        // An empty result yields a single not-found info cell, followed by an ad unless footers
        // are off.
        return if (userEvents.isEmpty()) {
            arrayListOf<CellSizeProvider>().apply {
                add(
                    InfoViewItem(size = 4).apply {
                        infoViewType.value = InfoView.InfoState.NotFound()
                    }
                )
                if (!withoutFooter) add(AdGridItem())
            }
        } else {
            buildItemsFrom(0, userEvents, pagingKey, withoutFooter)
        }
    }

    fun buildItemsFrom(
        startIndex: Int,
        userEvents: List<NorlaliaUserEvent>,
        pagingKey: PagingKey,
        withoutFooter: Boolean
    ): ArrayList<CellSizeProvider> {
        return arrayListOf<CellSizeProvider>().apply {
            userEvents.indices.forEach {
                val index = startIndex + it

                if (!withoutFooter) {
                    // An ad goes before every 30th event by global index, never before the first;
                    // with startIndex 30 and a 20-event page, one ad precedes the page's first
                    // event.
                    if (index != 0 && index % 30 == 0) add(AdGridItem())
                }

                add(
                    UserEventViewModel(
                        id = userEvents[it].id,
                        imageUrl = userEvents[it].imageUrl,
                        title = userEvents[it].title
                    )
                )
            }

            // On the last page an end-state info cell closes the list, plus a trailing ad unless
            // footers are off.
            if (!pagingKey.existsNextPage) {
                add(
                    InfoViewItem(size = 1).apply {
                        infoViewType.value = InfoView.InfoState.EndState
                    }
                )
                if (!withoutFooter) add(AdGridItem())
            }
        }
    }
}
