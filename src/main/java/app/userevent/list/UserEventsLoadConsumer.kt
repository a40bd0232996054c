/*
 * Applies a loaded next page: it appends the page's events, stores the new paging key and footer
 * flag, and appends the matching cells to the current list.
 */
package app.userevent.list

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey

class UserEventsLoadConsumer(
    private val presenter: UserEventsPresenter
) : Consumer<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
    override fun accept(pagedValues: Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>) {
        val (paged, pagingKey, withoutFooter) = pagedValues

        presenter.run {
            loading = false
            userEvents = userEvents.plus(paged)
            this.pagingKey = pagingKey
            this.withoutFooter = withoutFooter

            viewModel.items.run {
                value = value.orEmpty().plus(
                    listBuilder.buildItemsFrom(
                        userEvents.size - paged.size,
                        paged,
                        pagingKey,
                        withoutFooter
                    )
                )
            }
        }
    }
}
