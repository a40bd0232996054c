package belvolix

import analytics.AnalyticsTracker
import app.userevent.UserEventUpdate
import app.userevents.NextPageLoader
import logging.Logger2
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent

/**
 * Drives the event list and keeps the loaded events and paging state, so later updates can rebuild
 * items without a new request.
 */
class BelvoLixPresenter(
    private val viewInput: BelvoLixView,
    private val viewModel: BelvoLixState,
    private val mapper: BelvoLixMapper,
    private val logger: Logger2,
    private val eventSource: AnalyticsTracker,
    private val pagingRepository: NextPageLoader,
) {

    private var isLoading = false

    private var hasNextPage = false

    private var events: List<NorlaliaUserEvent> = listOf()

    private var pagingKey: PagingKey = PagingKey.empty()

    private val disposables = wg.a_2()

    /**
     * Starts over with an empty key, so the first page is requested. Shown items are cleared and
     * loading is shown before the request goes out.
     */
    fun loadFirstPage() {
        disposables.e()
        pagingKey = PagingKey.empty()

        viewModel.items.value = listOf()
        viewModel.info.value = InfoView.InfoState.LoadingState

        // Reset to false in both the success and the error callback.
        isLoading = true

        val single = pagingRepository.loadNextPage(pagingKey)
        val observer = bh.d_2<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>(
            { data ->
                isLoading = false

                events = data.first
                pagingKey = data.second
                hasNextPage = data.third

                viewModel.info.value = InfoView.InfoState.HiddenState
                viewModel.items.value = mapper.buildItems(events, pagingKey, hasNextPage)
            },
            { e ->
                isLoading = false

                logger.logError(TAG, e)

                // Only a DomainException's message reaches the error view. Any other failure shows
                // a null message.
                val message = (e as? DomainException)?.message

                // Retrying reloads the first page, not the page that failed.
                viewModel.info.value = InfoView.InfoState.ErrorState(message, RetryAction(this))
            },
        )
        hg.b_2.c(single, single, ug.b_2.a()).a(observer)
        disposables.c(observer)
    }

    /**
     * EventBus delivers this on the main thread, so LiveData values can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEventUpdate) {
        // Only title, tag and text change. Events with another id are kept as they are.
        events = events
            .map {
                if (it.id == event.userEventId) {
                    it.copy(
                        title = event.title,
                        tag = event.tag,
                        text = event.text
                    )
                } else it
            }

        viewModel.items.value = mapper.buildItems(events, pagingKey, hasNextPage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drops every event by that user. In-list ad positions are recomputed from the shorter
        // list.
        events = events
            .filter { it.user.id != event.userId }

        viewModel.items.value = mapper.buildItems(events, pagingKey, hasNextPage)
    }

    companion object {
        private const val TAG = "BelvoLixPresenter"
    }
}
