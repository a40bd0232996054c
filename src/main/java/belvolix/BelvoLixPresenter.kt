/*
 * Loads the first page of user events, caches the result, and publishes mapped cells to the shared
 * state. Each load result is a triple that supplies the events, the next paging key and the
 * next-page flag. On failure the presenter shows an error info state with a retry action, and that
 * action calls the same load again. The two annotated handlers run on the main thread when
 * EventBus delivers to them. They rewrite the cached events and rebuild the cells using the stored
 * paging key and flag.
 */
package belvolix

import analytics.AnalyticsTracker
import app.userevent.UserEventUpdate
import app.userevents.NextPageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent

class BelvoLixPresenter(
    val view: BelvoLixView,
    val viewModel: BelvoLixState,
    val mapper: BelvoLixMapper,
    val logger: Logger,
    private val tracker: AnalyticsTracker,
    val userEventsService: NextPageLoader,
) {

    var isLoading = false

    var hasNextPage = false

    var events: List<NorlaliaUserEvent> = listOf()

    var pagingKey: PagingKey = PagingKey.empty()

    val compositeDisposable = CompositeDisposable()

    fun loadFirstPage() {
        // Clearing the disposables disposes any earlier load still running, so a stale result
        // cannot overwrite this newer load.
        compositeDisposable.clear()
        pagingKey = PagingKey.empty()

        // The cell list is emptied and the loading state is shown before the request starts.
        viewModel.items.value = listOf()
        viewModel.info.value = InfoView.InfoState.LoadingState

        isLoading = true

        val single = userEventsService.loadNextPage(pagingKey)
        // Both callbacks set LiveData values directly, so results are observed on the Android main
        // thread.
        val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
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

                // Only a DomainException supplies a message; any other error passes a null message
                // to the error state.
                val message = (e as? DomainException)?.message

                viewModel.info.value = InfoView.InfoState.Error(message, RetryAction(this))
            },
        )
        compositeDisposable.add(observer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEventUpdate) {
        events = events
            .map {
                // Only the event whose id matches the update gets the new title, tag and text; all
                // other events are kept unchanged.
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
        // Removes every cached event whose user id equals the blocked or muted user's id, then
        // rebuilds the cells.
        events = events
            .filter { it.user.id != event.userId }

        viewModel.items.value = mapper.buildItems(events, pagingKey, hasNextPage)
    }

    companion object {
        private const val TAG = "BelvoLixPresenter"
    }
}
