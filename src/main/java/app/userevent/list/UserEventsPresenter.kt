/*
 * Holds one user's loaded events and paging state and turns them into cell lists and info states
 * on the shared list state. loadFirstPage resets and fetches the first page. Later pages are
 * fetched by the scroll listener and applied by the load and error consumers, which share the
 * loading flag, paging key and disposables. Event bus updates and blocks rebuild every cell from
 * the stored events.
 */
package app.userevent.list

import android.widget.TextView
import app.userevent.UserEventUpdate
import app.userevents.PagedLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent

class UserEventsPresenter(
    val viewInput: UserEventClickListener,
    val viewModel: UserEventListState,
    val userId: Int,
    val listBuilder: UserEventListBuilder,
    val logger: Logger,
    val repository: PagedLoader
) : Any() {

    var userEvents: List<NorlaliaUserEvent> = emptyList()
    var pagingKey: PagingKey = PagingKey.empty()
    val disposables = CompositeDisposable()

    var loading: Boolean = false
    var withoutFooter: Boolean = false

    fun loadFirstPage() {
        // Cancels any pending first- or next-page request so a stale result cannot land after the
        // reset.
        disposables.clear()

        pagingKey = PagingKey.empty()

        viewModel.run {
            items.value = emptyList()
            info.value = InfoView.InfoState.LoadingState
        }

        // Blocks scroll-triggered page loads until this first page finishes or fails.
        loading = true

        repository.loadPage(userId, pagingKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLoadFirstCompleted(it) },
                { onError(it) }
            )
            .addTo(disposables)
    }

    private fun onLoadFirstCompleted(triple: Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>) {
        val (content, key, withoutFooter) = triple

        loading = false

        userEvents = content
        pagingKey = key
        this.withoutFooter = withoutFooter

        with(viewModel) {
            info.value = InfoView.InfoState.HiddenState
            items.value = listBuilder.buildItems(content, key, withoutFooter)
        }
    }

    private fun onError(throwable: Throwable) {
        loading = false
        logger.logError(TAG, throwable)
        // Only a DomainException's message is shown, others pass null; the error view's action
        // retries by reloading the first page.
        viewModel.info.value = InfoView.InfoState.Error((throwable as? DomainException)?.message) {
            loadFirstPage()
        }
    }

    fun onClickUseEventItem(id: Int, eventImageView: DotImageView, eventTitleTextView: TextView) {
        // Taps on ids no longer in the list are ignored.
        val event = userEvents.firstOrNull { it.id == id } ?: return
        viewInput.onUserEventClicked(event, eventImageView, eventTitleTextView)
    }

    /**
     * Main-thread delivery is needed because these handlers set LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserEventUpdate) {
        // Only the title, tag and text of the matching event change; other events keep their
        // instances.
        userEvents = userEvents.map {
            if (it.id != event.userEventId) {
                it
            } else {
                it.copy(
                    title = event.title,
                    tag = event.tag,
                    text = event.text
                )
            }
        }

        viewModel.items.value = listBuilder.buildItems(userEvents, pagingKey, withoutFooter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drops every event by the blocked or muted user, then rebuilds all cells so ad positions
        // are recomputed.
        userEvents = userEvents.filterNot { it.user.id == event.userId }
        viewModel.items.value = listBuilder.buildItems(userEvents, pagingKey, withoutFooter)
    }

    companion object {
        internal const val TAG = "UserEventsPresenter"
    }
}
