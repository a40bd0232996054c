/*
 * Loads the request-box list page by page and keeps the displayed rows in viewModel.requests in
 * step with it. requests, pagingKey and hasNextPage hold what has been loaded so far. Each new
 * page is turned into rows by requestListFactory and appended. Deletes and EventBus events change
 * requests and rebuild every row from index 0. Loads and deletes are observed on the main thread
 * and tracked in compositeDisposable, which refresh clears before starting over.
 */
package requestbox

import analytics.AnalyticsTracker
import app.settings.ResourceProvider
import app.translate.Translator
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequest
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.ActionWrapper
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent
import app.request2.PageResultSource
import app.request2.PageSource
import app.request2.PagedSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import paging.PagedItemsFactory

/**
 * リクエストボックスのリクエスト一覧を読み込み、表示を更新するプレゼンターです。
 */
class RequestBoxPresenter constructor(
    val showCompleted: Boolean,
    view: RequestBoxListener?,
    val viewModel: RequestBoxRequestsState,
    val requestListFactory: PagedItemsFactory<NorlaliaRequest, RequestBoxRequestViewModel>,
    val requestSource: PagedSource,
    val repository: PageSource,
    val imageRepository: PageResultSource,
    val resources: ResourceProvider,
    val strings: ResourceProvider,
    val translator: Translator,
    val logger: Logger,
    val analytics: AnalyticsTracker
) {

    var view: RequestBoxListener? = view

    var isLoading = false
    var hasNextPage = false
    /**
     * All requests loaded so far across pages. Rebuilds after deletes and events start from this
     * list, not from the displayed rows.
     */
    var requests: List<NorlaliaRequest> = listOf()
    /**
     * Key for the next page to fetch; the empty key means the first page.
     */
    var pagingKey: PagingKey = PagingKey.empty()
    /**
     * Holds every pending load and delete subscription so that refresh can drop them together.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * リクエストを取得して一覧を表示する
     */
    fun loadRequests() {
        isLoading = true
        // Returns the visible rows minus any loading or error InfoViewItem. Because it is
        // evaluated again inside each callback, the loading row added below is removed when the
        // result arrives.
        fun visibleRequests() = viewModel.requests.value?.filterNot { it is InfoViewItem } ?: listOf()
        viewModel.requests.value =
                visibleRequests() + listOf(InfoViewItem(size = 2).apply { infoViewType.value = InfoView.InfoState.LoadingState })
        val single = requestSource.fetchPaged(pagingKey)
        val scheduled = single.observeOn(AndroidSchedulers.mainThread())
        val onSuccess = Consumer<Triple<List<NorlaliaRequest>, PagingKey, Boolean>> { (newRequests, newPagingKey, newHasNextPage) ->
            isLoading = false
            pagingKey = newPagingKey
            hasNextPage = newHasNextPage
            // requests.size is read before the page is appended below, so it is the start index of
            // the new rows. For example, with 20 loaded and 10 new, the factory gets 20 and
            // requests then holds 30.
            viewModel.requests.value =
                    visibleRequests() + requestListFactory.create(requests.size, newRequests, newPagingKey, newHasNextPage)
            requests += newRequests
        }
        val onError = Consumer<Throwable> { err ->
            isLoading = false
            logger.logError("RequestBoxRequestsPresenter", err)
            // A DomainException's message is shown as it is. Any other error, or one with a null
            // message, falls back to the generic unknown-error string.
            val message = (err as? DomainException)?.message ?: resources.getString(R.string.unknown_error)
            viewModel.requests.value =
                    visibleRequests() + listOf(InfoViewItem(size = 4).apply { infoViewType.value = InfoView.InfoState.Error(message, ActionWrapper(RefreshRequestsAction(this@RequestBoxPresenter))) })
        }
        compositeDisposable.add(scheduled.subscribe(onSuccess, onError))
    }

    fun fetchRequests() = loadRequests()

    /**
     * Starts again from the first page.
     */
    fun refresh() {
        // Clearing disposes pending loads first, so a late result from an old page cannot be
        // appended after the reset.
        compositeDisposable.clear()
        pagingKey = PagingKey.empty()
        requests = emptyList()
        viewModel.requests.value = emptyList()
        loadRequests()
    }

    /**
     * Deletes the request on the server, then drops its row; the buttons stay disabled meanwhile.
     */
    fun deleteRequest(row: RequestBoxRequestViewModel) {
        row.isCompleteButtonEnabled.value = false
        row.isDeleteButtonEnabled.value = false
        compositeDisposable.add(
            imageRepository.fetchPageOnce(row.requestId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The row's id is dropped and the whole list is rebuilt from index 0 with the
                    // current key and next-page flag. On failure, RequestActionErrorConsumer
                    // receives the row and this presenter.
                    requests = requests.filter { it.id != row.requestId }
                    viewModel.requests.value = requestListFactory.create(0, requests, pagingKey, hasNextPage)
                }, RequestActionErrorConsumer<Throwable>(row, this))
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RequestBoxCompleteEvent) {
        val request = event.request
        // For example, in the open list (showCompleted false), a request that became completed is
        // filtered out by id, while one reopened is appended at the end.
        requests = (when {
            // この一覧の表示対象になったリクエストは追加し、対象外になったものは取り除く
            (showCompleted && request.isCompleted || !showCompleted && !request.isCompleted) -> {
                requests.plus(request)
            }
            else -> {
                requests.filter { req -> req.id != request.id }
            }
        })
        viewModel.requests.value = requestListFactory.create(0, requests, pagingKey, hasNextPage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Every request from the blocked or muted sender is dropped, and the list is rebuilt from
        // index 0.
        requests = requests.filterNot { it.sentUser.id == event.userId }
        viewModel.requests.value = requestListFactory.create(0, requests, pagingKey, hasNextPage)
    }

}
