/*
 * Keeps one paged works list. load asks the PagedSource for the page at pagingKey, appends that
 * page's works to works and, as cards, to viewModel.items, then stores the next key. refresh
 * clears both lists, the key and any pending load before loading again. The event-bus handlers
 * drop works deleted elsewhere, or posted by a blocked or muted user, from both lists, so works
 * and viewModel.items stay in step through every method that changes them.
 */
package app.works

import analytics.Action
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.data.PagedSource
import app.data.PictureListLoader
import app.data.WorkDeletedEvent
import app.postdetail.WorkCardMapper
import app.postdetail.WorkCardState
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaData
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import pagination.UserBlockedOrMutedEvent

/**
 * Pages through the works of one list (new works, featured, a tag, a title search, …). The list's
 * source is the PagedSource registered under getWorksServiceName, built with the list's
 * parameters; every page it gives is a Pair of the response data and the next PagingKey.
 */
class WorksPresenter(
    val screen: Action,
    getWorksServiceName: String,
    paramsProvider: () -> ParametersHolder,
    val viewModel: WorksViewModel,
    val pictureListLoader: PictureListLoader,
    val tracker: AnalyticsTracker,
    val resources: ResourceProvider,
    val logger: Logger,
) : ViewModel(), KoinComponent {

    /**
     * The source is looked up by name from Koin with the caller's parameters, so the name must
     * match a registered PagedSource definition.
     */
    private val source: PagedSource = getKoin().get(named(getWorksServiceName), parameters = paramsProvider)

    /**
     * Null when no screen is attached; load errors are then only logged.
     */
    var view: WorksView? = null
    val compositeDisposable = CompositeDisposable()
    val works = ArrayList<NorlaliaWork>()
    /**
     * PagingKey.empty() marks the first page; each successful load replaces it with the key
     * returned alongside the page.
     */
    var pagingKey: PagingKey = PagingKey.empty()
    /**
     * True from the start of load until its stream ends; doFinally resets it.
     */
    var loading = false

    private val cardMapper = WorkCardMapper(true)

    init {
        tracker.trackScreen(screen)
    }

    /**
     * Drops every loaded page and loads the first one again.
     */
    fun refresh() {
        // Clearing first disposes any load still running, so a stale page cannot be appended after
        // the reset.
        compositeDisposable.clear()
        works.clear()
        viewModel.items.clear()
        pagingKey = PagingKey.empty()
        load()
    }

    fun load() {
        loading = true
        compositeDisposable.add(
            source.load(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after success, error or disposal, so the pull-to-refresh spinner always
                    // stops.
                    loading = false
                    viewModel.isRefreshing.value = false
                }
                .subscribe(
                    { result ->
                        val (data, nextKey) = result as Pair<NorlaliaData, PagingKey>
                        // Pages are appended, never replaced, so the list grows until refresh.
                        works += data.works
                        pagingKey = nextKey
                        viewModel.items += data.works.map { cardMapper.toState(it) }
                    },
                    { error ->
                        logger.logError(TAG, error)
                        // A DomainException's message is shown as is; any other error shows the
                        // generic unknown_error text.
                        view?.showError((error as? DomainException)?.message ?: resources.getString(R.string.unknown_error))
                    }
                )
        )
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where viewModel.items is also changed
     * by load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkDeletedEvent) {
        works.removeAll { it.id == event.workId }
        viewModel.items.removeAll { it is WorkCardState && it.workId == event.workId }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // The ids are collected before removal because the cards hold only work ids, not users.
        val removed = works.filter { it.user.id == event.userId }.map { it.id }
        works.removeAll { it.user.id == event.userId }
        viewModel.items.removeAll { it is WorkCardState && it.workId in removed }
    }

    private companion object {
        const val TAG = "WorksPresenter"
    }
}
