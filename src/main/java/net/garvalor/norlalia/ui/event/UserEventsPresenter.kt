/*
 * Loads a user's events page by page from a service and publishes the mapped rows and info state
 * to the view model. It keeps every event loaded so far, the next paging key and the ads flag, so
 * clicks and removals can work on local data. reload resets this state and fetches the first page,
 * and loadNext appends further pages. All subscriptions go into one CompositeDisposable, which
 * detach and reload clear.
 */
package net.garvalor.norlalia.ui.event

import android.widget.TextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.service.GetUserEventsWithUserIdService

class UserEventsPresenter(
    private val viewInput: UserEventsViewInput,
    private val viewModel: UserEventsViewModel,
    private val userId: Int,
    private val viewModelMapper: UserEventsAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val getUserEventsWithUserIdService: GetUserEventsWithUserIdService
) {
    /**
     * True while a page request is running; loadNext refuses to start another request until it is
     * reset.
     */
    private var loading = false
    /**
     * All events loaded so far, in page order. Clicks look up events here, and removals rebuild
     * the list from it.
     */
    private var userEvents = emptyList<NorlaliaUserEvent>()
    private var pagingKey = PagingKey.empty()
    private var removeAds = false

    private val disposables = CompositeDisposable()

    fun detach() {
        disposables.clear()
    }

    fun reload() {
        // Also cancels an in-flight loadNext, so a stale page cannot be appended after the reset.
        disposables.clear()

        pagingKey = PagingKey.empty()

        // Empties the list and shows Loading before the first-page request starts.
        viewModel.viewModels.value = emptyList()
        viewModel.infoType.value = InfoView.Type.Loading

        loading = true
        getUserEventsWithUserIdService.execute(userId, pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (events, key, shouldRemoveAds) ->
                loading = false
                userEvents = events
                pagingKey = key
                removeAds = shouldRemoveAds

                viewModel.infoType.value = InfoView.Type.None
                viewModel.viewModels.value = viewModelMapper.transformFirst(events, key, removeAds)
            }, {
                loading = false
                logger.w(TAG, it)
                // Only a DomainException supplies a message; other errors pass null. The retry
                // action calls reload again.
                viewModel.infoType.value =
                    InfoView.Type.Error((it as? DomainException)?.message) { reload() }
            }).addTo(disposables)
    }

    fun loadNext() {
        // Skips the call when the last key reported no further page or any request is still
        // running.
        if (!pagingKey.existsNextPage || loading) return
        loading = true
        getUserEventsWithUserIdService.execute(userId, pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (works, key, shouldRemoveAds) ->
                loading = false
                userEvents = userEvents + works
                pagingKey = key
                removeAds = shouldRemoveAds
                // Appends the new rows to the existing ones; transformNext receives the event
                // count after the new page is added.
                viewModel.viewModels.value = viewModel.viewModels.value.orEmpty() +
                        viewModelMapper.transformNext(
                            userEvents.size, works, key, shouldRemoveAds
                        )
            }, {
                // A failed next page is only logged. Clearing the flag lets the next scroll try
                // again.
                loading = false
                logger.w(TAG, it)
            }).addTo(disposables)
    }

    fun onClickUseEventItem(eventId: Int, eventImageView: DotImageView, eventTitleTextView: TextView) {
        // Ids not in the loaded events are ignored.
        val event = userEvents.firstOrNull { it.id == eventId } ?: return
        viewInput.navigateToEventDetail(event, eventImageView, eventTitleTextView)
    }

    fun removeItem(eventId: Int) {
        userEvents = userEvents.filterNot { it.id == eventId }
        // Rebuilds every row with the first-page mapping, keeping the current paging key and ads
        // flag.
        viewModel.viewModels.value = viewModelMapper.transformFirst(
            userEvents,
            pagingKey,
            removeAds
        )
    }

    private companion object {
        val TAG = UserEventsPresenter::class.java.canonicalName
    }
}
