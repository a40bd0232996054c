/*
 * Loads picked-up user events page by page from a service and publishes converted items and a
 * loading or error state to the view model on the main thread. It keeps the raw events and the
 * paging key as state. reload resets paging and the list, then fetches the first page. loadNext
 * appends the next page only when the key says one exists and no request is in flight. Click
 * handlers look up the raw event by id and call the view only while attached; reload and detach
 * both clear the shared CompositeDisposable.
 */
package net.garvalor.norlalia.ui.draw.neta.search.userevents

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.user.event.GetPickUpUserEventsService
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

class ObbeTiaPresenter(
    private var viewInput: ObbeTiaViewInput?,
    private val viewModel: ObbeTiaViewModel,
    private val logger: NorlaliaLogger,
    private val getPickUpUserEventsService: GetPickUpUserEventsService,
    private val resourceService: AndroidResourceService
) {
    /**
     * Guards loadNext against overlapping requests; set before each fetch and cleared in both the
     * success and error callbacks.
     */
    private var loading = false
    private var userEvents = listOf<NorlaliaUserEvent>()
    private var pagingKey = PagingKey.empty()
    private var removeAds = false

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attach() {
        reload()
    }

    fun detach() {
        // With the view nulled, later clicks are ignored, and clearing drops pending results so
        // they no longer update the view model.
        viewInput = null
        disposables.clear()
    }

    fun reload() {
        // Cancels any loadNext in flight, so a late page cannot be appended to the fresh list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        viewModel.items.value = emptyList()
        viewModel.infoType.value = InfoView.Type.Loading
        loading = true
        getPickUpUserEventsService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (events, nextKey, noAds) ->
                loading = false
                userEvents = events
                pagingKey = nextKey
                removeAds = noAds
                viewModel.infoType.value = InfoView.Type.None
                viewModel.items.value = userEvents.map { NetaItemViewModel.convert(resourceService, it) }
            }, { throwable ->
                loading = false
                logger.w(TAG, throwable)
                // Only DomainException messages are shown; other errors pass null. The retry
                // action calls reload again.
                viewModel.infoType.value = InfoView.Type.Error((throwable as? DomainException)?.message) { reload() }
            }).addTo(disposables)
    }

    fun loadNext() {
        // With a key that has a next page and loading false, one request starts; a second
        // scroll-bottom callback before it returns is ignored.
        if (pagingKey.existsNextPage && !loading) {
            loading = true
            getPickUpUserEventsService.execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (events, nextKey, noAds) ->
                    loading = false
                    // The whole list is re-converted, so the view always receives every loaded
                    // event, not only the new page.
                    userEvents = userEvents + events
                    pagingKey = nextKey
                    removeAds = noAds
                    viewModel.items.value = userEvents.map { NetaItemViewModel.convert(resourceService, it) }
                }, { throwable ->
                    loading = false
                    // Page errors are only logged and the key is kept, so the next scroll-bottom
                    // callback retries the same page.
                    logger.w(TAG, throwable)
                }).addTo(disposables)
        }
    }

    fun removeItem(eventId: Int) {
        // Removes every event with that id; the paging key is untouched.
        userEvents = userEvents.filterNot { it.id == eventId }
        viewModel.items.value = userEvents.map { NetaItemViewModel.convert(resourceService, it) }
    }

    fun onClickMain(viewModel: NetaItemViewModel) {
        // Items carry only an id, so the raw event is looked up by it; if none matches, the click
        // does nothing.
        val event = userEvents.firstOrNull { it.id == viewModel.id } ?: return
        viewInput?.navigateToEventDetail(event)
    }

    fun onClickTag(viewModel: NetaItemViewModel) {
        val event = userEvents.firstOrNull { it.id == viewModel.id } ?: return
        viewInput?.showSearchResultTag(event.tag)
    }

    private companion object {
        const val TAG = "ObbeTiaPresenter"
    }
}
