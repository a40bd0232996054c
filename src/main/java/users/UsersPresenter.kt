/*
 * Loads users one page at a time and keeps viewModel.items in step. Before a request it may add a
 * loading row; on success it swaps every InfoViewItem row for rows built from the page, and on
 * failure it swaps them for an error row whose retry calls reload. The users list and pagingKey
 * carry state from one page to the next, and reload clears both. Event-bus handlers running on the
 * main thread update follow state and drop blocked or muted users.
 */
package users

import analytics.Action
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.settings.AppSettings
import altaza.EventUpdater
import grid.ItemListBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.PagedUserSource
import pagination.UserBlockedOrMutedEvent
import pagination.UserFollowUpdatedEvent
import pagination.UserFollowUpdater

class UsersPresenter(
        val viewModel: UsersViewModel,
        val screen: Action,
        val userPager: ItemListBuilder<NorlaliaUserSummary, UserSummaryViewModel>,
        val usersRepository: PagedUserSource,
        val followUpdater: UserFollowUpdater,
        val sessionStore: AppSettings,
        val logger: Logger,
        val tracker: AnalyticsTracker
) : ViewModel() {

    var view: UsersView? = null

    /**
     * Set to true when a load starts, and back to false in doFinally or by reload.
     */
    var loadStarted: Boolean = false
    val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that reload can cancel just the page load.
     */
    private var pageRequest: Disposable? = null

    /**
     * Holds every summary loaded so far, in page order; its size before a page arrives is the
     * start index passed to buildItems.
     */
    val users = ArrayList<NorlaliaUserSummary>()

    var pagingKey = PagingKey.empty()

    fun loadUsers() {
        loadStarted = true
        val viewModel = viewModel

        // The !! throws if isRefreshing holds no value; while it is true, no loading row is added.
        if (!viewModel.isRefreshing.value!!) {
            val item = InfoViewItem()
            item.infoViewType.value = InfoView.InfoState.LoadingState
            viewModel.items.addAll(listOf(item))
        }

        // observeOn moves both callbacks and doFinally onto the Android main thread, where
        // viewModel.items is changed.
        val single = usersRepository.loadPage(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Clearing loadStarted together with the refreshing flag lets the next load begin.
                    viewModel.isRefreshing.value = false
                    loadStarted = false
                }
        val observer = single.subscribe(
                { (users1, pagingKey1, _) ->

                    val size = users.size
                    // The size is read before addAll; for example, with 30 users held and a new
                    // page of 20, buildItems gets 30 as its start.
                    users.addAll(users1)
                    pagingKey = pagingKey1

                    // Removes the loading row before the page rows are appended.
                    viewModel.items.removeAll(InfoItemPredicate)
                    viewModel.items.addAll(userPager.buildItems(size, users1, pagingKey1, sessionStore.isAdFree))
                },
                { e ->
                    logger.logError(TAG, e)
                    // Drops the loading row so that the error row takes its place.
                    viewModel.items.removeAll(InfoItemTypePredicate)
                    val item = InfoViewItem()
                    val message = (e as? DomainException)?.message
                    // The message is null for any error that is not a DomainException.
                    item.infoViewType.value = InfoView.InfoState.Error(message, { this@UsersPresenter.reload() })
                    viewModel.items.addAll(listOf(item))
                }
        )
        compositeDisposable.add(observer)
        // The request is also kept in pageRequest so that reload can cancel only this one.
        pageRequest = observer
    }

    fun reload() {
        // Resetting the key and both lists makes the next load start from the first page with
        // nothing duplicated.
        // Only a page load still running is dropped; follow requests keep going.
        val refreshing = viewModel.isRefreshing.value
        // Disposing runs doFinally, which sets isRefreshing to false; the saved value is written
        // back so loadUsers still sees a refresh in progress.
        pageRequest?.dispose()
        viewModel.isRefreshing.value = refreshing
        pagingKey = PagingKey.empty()
        users.clear()
        viewModel.items.clear()
        loadStarted = false
        loadUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserFollowUpdatedEvent) {
        // Passes every summary through EventUpdater; the cast throws if the result is not a
        // NorlaliaUserSummary.
        users.replaceAll { EventUpdater(event, 1).apply(it) as NorlaliaUserSummary }

        // Only the first matching row is updated, and if no row matches, the method stops after
        // updating users.
        val targetItem = viewModel.items.filterIsInstance<UserSummaryViewModel>().find {
            it.userId == event.user.id
        } ?: return

        targetItem.isFollowed.value = event.user.isFollowed
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Removes every entry for the user from both the raw list and the grid rows.
        users.removeAll { it.user.id == event.userId }
        viewModel.items.removeAll { it is UserSummaryViewModel && it.userId == event.userId }
    }

    companion object {
        private val TAG = "UsersPresenter"
    }
}
