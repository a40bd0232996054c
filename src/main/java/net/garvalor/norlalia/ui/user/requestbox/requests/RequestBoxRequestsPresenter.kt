/*
 * Presenter for one tab of the request box, selected by isCompleted. It loads pages of requests
 * into viewModel.items and handles complete, delete, translate, mute and block actions. The raw
 * NorlaliaRequest list in requests mirrors the mapped rows and is used to look up a row's request
 * by requestId and to rebuild the list after changes. onAttach must run before any events arrive,
 * and onDetach unregisters from EventBus, drops the view and cancels subscriptions. Completing a
 * request does not touch the list directly: it posts a RequestBoxCompleteEvent, and each
 * registered presenter, this one included, adds or removes the request in onEvent.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.event.RequestBoxCompleteEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaRequest
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.PostBlockUserService
import net.garvalor.norlalia.service.PostMuteUserService
import net.garvalor.norlalia.service.TranslateTextService
import net.garvalor.norlalia.service.user.request.CompleteRequestService
import net.garvalor.norlalia.service.user.request.DeleteRequestService
import net.garvalor.norlalia.service.user.request.GetRequestsService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.ViewModelMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both resourceService and androidResourceService are used for string lookup. isCompleted is read
 * only in onEvent, to decide whether a request belongs in this tab.
 */
class RequestBoxRequestsPresenter(
    private val isCompleted: Boolean,
    private var viewInput: RequestBoxRequestsViewInput?,
    private val viewModel: RequestBoxRequestsViewModel,
    private val viewModelMapper: ViewModelMapper<NorlaliaRequest, RequestBoxRequestViewModel>,
    private val getRequestsService: GetRequestsService,
    private val completeRequestService: CompleteRequestService,
    private val deleteRequestService: DeleteRequestService,
    private val resourceService: AndroidResourceService,
    private val postBlockUserService: PostBlockUserService,
    private val postMuteUserService: PostMuteUserService,
    private val androidResourceService: AndroidResourceService,
    private val translateTextService: TranslateTextService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {

    companion object {
        private const val TAG = "RequestBoxRequestsPresenter"
    }

    /**
     * Collects every subscription. It is cleared on reload and onDetach, so callbacks from a stale
     * list or a detached view stop running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stops onScroll from starting a second page load while one is in flight. reload does not
     * check it, because it cancels the pending load first.
     */
    private var loading = false
    /**
     * The latest flag from getRequestsService, kept so later rebuilds pass the same value to the
     * mapper.
     */
    private var removeAds = false
    /**
     * Kept in the same order as the mapped rows. It is also the source for rebuilding the items
     * after a delete or an event.
     */
    private var requests = listOf<NorlaliaRequest>()
    /**
     * An empty key asks for the first page. Each successful load replaces it with the key for the
     * next page.
     */
    private var pagingKey = PagingKey.empty()

    fun onAttach() {
        EventBus.getDefault().register(this)
    }

    fun onDetach() {
        EventBus.getDefault().unregister(this)
        viewInput = null
        disposables.clear()
    }

    fun onViewCreated() {
        reload()
    }

    fun onRefresh() {
        reload()
    }

    fun onScroll(lastVisibleItemPosition: Int) {
        // Does nothing until items has been set at least once.
        val size = viewModel.items.value?.size ?: return
        // Loads when the user is within 10 rows of the end. Example: with 30 items, a
        // lastVisibleItemPosition of 20 gives 30 <= 30 and loads; 19 gives 30 <= 29 and does not.
        // The size counts info rows such as loading or error.
        if (size <= lastVisibleItemPosition + 10 && pagingKey.existsNextPage && !loading) {
            load()
        }
    }

    fun onClickComplete(viewModel: RequestBoxRequestViewModel) {
        toggleComplete(viewModel)
    }

    fun onClickDelete(viewModel: RequestBoxRequestViewModel) {
        viewInput?.showDeleteConfirmation(viewModel)
    }

    fun onClickUser(viewModel: RequestBoxRequestViewModel) {
        // This lookup, like the one in the other click handlers, returns silently if the request
        // was removed in the meantime, for example by an event.
        val request = requests.firstOrNull { request -> request.id == viewModel.requestId } ?: return
        viewInput?.showUserDetail(request.sentUser)
    }

    fun onClickMute(viewModel: RequestBoxRequestViewModel) {
        val request = requests.firstOrNull { request -> request.id == viewModel.requestId } ?: return
        viewInput?.showMuteConfirmation(request.sentUser.id)
    }

    fun onClickBlock(viewModel: RequestBoxRequestViewModel) {
        val request = requests.firstOrNull { request -> request.id == viewModel.requestId } ?: return
        viewInput?.showBlockConfirmation(request.sentUser.id)
    }

    fun onClickTranslate(viewModel: RequestBoxRequestViewModel) {
        val request = requests.firstOrNull { request -> request.id == viewModel.requestId } ?: return
        // The parameter shadows the presenter's viewModel field, so these states belong to the
        // clicked row. The loading state is shown before the call starts.
        viewModel.translatingInfoType.value = InfoView.Type.Loading
        viewModel.isVisibleTranslateContainer.value = true
        translateTextService
            .execute(request.text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.Translated(request.id, Source(ScreenName.REQUEST_BOX_REQUESTS)))
                viewModel.translatingInfoType.value = InfoView.Type.None
                viewModel.translatedText.value = it
            }, {
                // On failure the translate container is hidden again, so no empty result stays
                // visible.
                viewModel.isVisibleTranslateContainer.value = false
                viewModel.translatingInfoType.value = InfoView.Type.None
                viewInput?.showMessage(it.message ?: androidResourceService.getString(R.string.unknown_error))
                logger.w(TAG, it)
            })
            .addTo(disposables)
    }

    fun onSelectDeleteConfirmationDialogDelete(viewModel: RequestBoxRequestViewModel) {
        deleteRequest(viewModel)
    }

    private fun reload() {
        // Clears first so a pending load, complete or delete cannot write into the fresh list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        requests = listOf()
        viewModel.items.value = listOf()
        load()
    }

    private fun load() {
        loading = true
        // A lambda rather than a value, so each callback re-reads the current items and drops the
        // existing loading or error row before appending.
        val currentItemViewModels = { viewModel.items.value?.filter { it !is InfoViewModel } ?: listOf() }
        viewModel.items.value = currentItemViewModels() + listOf(InfoViewModel.createLoading())
        getRequestsService
            .execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                pagingKey = it.second
                removeAds = it.third
                viewModel.items.value = currentItemViewModels() +
                    viewModelMapper.transform(requests.size, it.first, it.second, it.third)
                requests = requests + it.first
            }, {
                loading = false
                logger.w(TAG, it)
                val message = (it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                // Replaces the loading row with an error row whose retry action calls load again
                // with the same pagingKey.
                viewModel.items.value =
                    currentItemViewModels() + listOf(InfoViewModel.createError(message) { load() })
            })
            .addTo(disposables)
    }

    private fun toggleComplete(viewModel: RequestBoxRequestViewModel) {
        // Disables both buttons to stop a double submit. They are re-enabled only on failure,
        // because on success the row is rebuilt from the event.
        viewModel.isEnabledCompleteButton.value = false
        viewModel.isEnabledDeleteButton.value = false
        completeRequestService
            .execute(viewModel.requestId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The completed request is sent out through EventBus. This tab and any other
                // registered tab update themselves in onEvent.
                EventBus.getDefault().post(RequestBoxCompleteEvent(it))
            }, {
                viewModel.isEnabledCompleteButton.value = true
                viewModel.isEnabledDeleteButton.value = true
                logger.w(TAG, it)
                val message = (it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                viewInput?.showMessage(message)
            })
            .addTo(disposables)
    }

    private fun deleteRequest(viewModel: RequestBoxRequestViewModel) {
        viewModel.isEnabledCompleteButton.value = false
        viewModel.isEnabledDeleteButton.value = false
        deleteRequestService
            .execute(viewModel.requestId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The parameter shadows the field here, so this.viewModel names the list's view
                // model. The whole list is rebuilt with offset 0 from the remaining requests.
                requests = requests.filter { it.id != viewModel.requestId }
                this.viewModel.items.value = viewModelMapper.transform(0, requests, pagingKey, removeAds)
                viewInput?.showMessage(resourceService.getString(R.string.request_deleted))
            }, {
                viewModel.isEnabledCompleteButton.value = true
                viewModel.isEnabledDeleteButton.value = true
                logger.w(TAG, it)
                val message = (it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                viewInput?.showMessage(message)
            })
            .addTo(disposables)
    }

    /**
     * The success path posts UserBlockedOrMutedEvent, so every registered presenter removes that
     * user's requests, this one through its own onEvent.
     */
    fun onSelectBlockConfirmationDialogOk(userId: Int) {
        postBlockUserService
            .execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.Blocked(userId, Source(ScreenName.REQUEST_BOX_REQUESTS)))
                EventBus.getDefault().post(UserBlockedOrMutedEvent(userId))
                viewInput?.showMessage(resourceService.getString(R.string.blocked_this_user))
            }, {
                logger.w("WorkDetailPresenter", it)
                val message = (it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                viewInput?.showMessage(message)
            })
            .addTo(disposables)
    }

    /**
     * Works the same way as block, apart from the service, the analytics event and the message.
     */
    fun onSelectMuteConfirmationDialogOk(userId: Int) {
        postMuteUserService
            .execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.Muted(userId, Source(ScreenName.REQUEST_BOX_REQUESTS)))
                EventBus.getDefault().post(UserBlockedOrMutedEvent(userId))
                viewInput?.showMessage(resourceService.getString(R.string.muted_this_user))
            }, {
                logger.w("WorkDetailPresenter", it)
                val message = (it as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                viewInput?.showMessage(message)
            })
            .addTo(disposables)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RequestBoxCompleteEvent) {
        // A request whose completed state matches this tab is put at the front. Otherwise its id
        // is removed, which takes it out of the tab it just left.
        requests = when {
            (isCompleted && event.request.isCompleted) || (!isCompleted && !event.request.isCompleted) -> {
                listOf(event.request) + requests
            }
            else -> requests.filter { it.id != event.request.id }
        }
        // The full list is rebuilt with the current pagingKey and removeAds, so any loading or
        // error row is dropped.
        viewModel.items.value = viewModelMapper.transform(0, requests, pagingKey, removeAds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Removes every request sent by that user, not only the one that was acted on.
        requests = requests.filter { it.sentUser.id != event.userId }
        viewModel.items.value = viewModelMapper.transform(0, requests, pagingKey, removeAds)
    }
}
