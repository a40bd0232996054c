/*
 * Loads user events page by page through the service and publishes the results through the view
 * model as adapter items and an info state. attach starts with reload, detach cancels pending
 * requests, and loadNext appends further pages using the paging key from the last response. The
 * accumulated event list and flags are kept so that removeItem and clicks can rebuild the list or
 * look events up. Navigation is forwarded to the view input.
 */
package net.garvalor.norlalia.ui.event.belvolix

import android.widget.TextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.service.GetUserEventsService

class BelvoLixPresenter(
    private val viewInput: BelvoLixViewInput,
    private val viewModel: BelvoLixViewModel,
    private val viewModelMapper: BelvoLixViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val getUserEventsService: GetUserEventsService
) {

    private companion object {
        val TAG = BelvoLixPresenter::class.java.canonicalName
    }

    /**
     * Set before each request and cleared in both callbacks, so loadNext never starts a second
     * request while one is in flight.
     */
    private var loading = false

    private var removeAds = false

    private var userEvents: List<NorlaliaUserEvent> = emptyList()

    /**
     * Replaced by the key returned with each response; its existsNextPage decides whether loadNext
     * fetches anything.
     */
    private var pagingKey: PagingKey = PagingKey.empty()

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attach() {
        reload()
    }

    fun detach() {
        // clear() rather than dispose() keeps the composite usable, so a later attach can
        // subscribe again.
        disposables.clear()
    }

    fun reload() {
        // Cancelling first stops an in-flight loadNext from appending an old page to the fresh
        // list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        viewModel.viewModels.value = emptyList()
        viewModel.infoType.value = InfoView.Type.Loading
        loading = true

        getUserEventsService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (userEvents, pagingKey, removeAds) ->
                loading = false
                this.userEvents = userEvents
                this.pagingKey = pagingKey
                this.removeAds = removeAds
                viewModel.infoType.value = InfoView.Type.None
                viewModel.viewModels.value = viewModelMapper.transform(this.userEvents, pagingKey, removeAds)
            }, {
                loading = false
                logger.w(TAG, it)
                // Only a DomainException supplies a message; any other error gives null, and the
                // retry action restarts from the first page.
                viewModel.infoType.value = InfoView.Type.Error((it as? DomainException)?.message) {
                    reload()
                }
            })
            .addTo(disposables)
    }

    fun loadNext() {
        // Guard against fetching past the last page or overlapping a running request.
        if (pagingKey.existsNextPage && !loading) {
            loading = true

            getUserEventsService.execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (userEvents, pagingKey, removeAds) ->
                    loading = false
                    // Pages accumulate in arrival order, and the mapper rebuilds the whole list.
                    this.userEvents = this.userEvents + userEvents
                    this.pagingKey = pagingKey
                    this.removeAds = removeAds
                    viewModel.viewModels.value = viewModelMapper.transform(this.userEvents, pagingKey, removeAds)
                }, {
                    // A failed next page is only logged; the list stays and the unchanged key lets
                    // the next call retry the same page.
                    loading = false
                    logger.w(TAG, it)
                })
                .addTo(disposables)
        }
    }

    fun onClickCreateUserEventButton() {
        viewInput.navigateToCreateEvent()
    }

    fun onClickUseEventItem(eventId: Int, eventImageView: DotImageView, eventTitleTextView: TextView) {
        // Clicks on ids not in the current list are ignored.
        val event = userEvents.firstOrNull { it.id == eventId } ?: return
        viewInput.navigateToEventDetail(event, eventImageView, eventTitleTextView)
    }

    fun removeItem(eventId: Int) {
        // Local only: the paging key is kept, so later pages still append after the filtered list.
        userEvents = userEvents.filter { it.id != eventId }
        viewModel.viewModels.value = viewModelMapper.transform(userEvents, pagingKey, removeAds)
    }

}
