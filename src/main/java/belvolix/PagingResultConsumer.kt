/*
 * Appends a loaded page to the presenter's events, stores the next paging key and hasNextPage, and
 * rebuilds the displayed items from the full list.
 */
package belvolix

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey

class PagingResultConsumer(
    private val presenter: BelvoLixPresenter
) : Consumer<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {

    override fun accept(t: Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>) {
        val (events, nextPagingKey, hasNextPage) = t

        // Cleared first so that the next scroll can request another page.
        presenter.isLoading = false

        val newEvents = presenter.events + events
        presenter.events = newEvents
        presenter.pagingKey = nextPagingKey
        presenter.hasNextPage = hasNextPage
        presenter.viewModel.items.value = presenter.mapper.buildItems(newEvents, nextPagingKey, hasNextPage)
    }
}
