/*
 * Drives a paged list of trending works. reload fetches the first page and replaces all state, and
 * loadNext appends later pages while the PagingKey says more exist; each result is mapped to
 * adapter items and pushed into the WorksViewModel LiveData. The raw works list, pagingKey and
 * removeAds flag are kept beside the displayed items, so removals and block events can rebuild the
 * whole list with transformFirst. Like taps update the item at once, call the post or delete
 * service, and broadcast a LikeWorkEvent over EventBus, which this presenter also receives. attach
 * registers for events; detach unregisters and cancels pending requests.
 */
package net.garvalor.norlalia.ui.work.pickup

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.GetTrendWorksService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.ui.work.WorkViewModel
import net.garvalor.norlalia.ui.work.WorksViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 急上昇中の作品
 */
class TrendWorksPresenter(
    private val navigator: TrendWorksContract.Navigator,
    private val view: TrendWorksContract.View,
    private val viewModel: WorksViewModel,
    private val viewModelMapper: TrendWorkAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val getTrendWorksService: GetTrendWorksService,
    private val postLikeService: PostLikeService,
    private val deleteLikeService: DeleteLikeService
) {

    companion object {
        private val TAG = TrendWorksPresenter::class.java.canonicalName
    }

    /**
     * Holds every in-flight request; it is cleared in reload and detach so results from a stale
     * request never write into the view model.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stops loadNext from starting overlapping page requests; it is set before each fetch and
     * reset in both the success and error handlers.
     */
    private var loading = false
    private var pagingKey = PagingKey.empty()
    private var works = listOf<NorlaliaWork>()
    /**
     * Third value of each page result, kept so that later list rebuilds pass the latest flag to
     * the mapper.
     */
    private var removeAds = false

    fun attach() {
        EventBus.getDefault().register(this)
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    fun reload() {
        // Cancels any pending first or next request before resetting, so its callback cannot mix
        // old pages into the new list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        works = emptyList()
        viewModel.items.value = emptyList()
        viewModel.infoViewType.value = InfoView.Type.Loading
        loading = true

        getTrendWorksService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (first, second, third) ->
                loading = false
                viewModel.infoViewType.value = InfoView.Type.None
                works = first
                pagingKey = second
                removeAds = third
                viewModel.items.value = viewModelMapper.transformFirst(first, second, third)
            }, { e ->
                loading = false
                logger.w(TAG, e)
                // Only a DomainException message is shown; other errors pass null. The retry
                // action calls reload again.
                viewModel.infoViewType.value = InfoView.Type.Error(message = (e as? DomainException)?.message) { reload() }
            })
            .addTo(disposables)
    }

    fun loadNext() {
        if (pagingKey.existsNextPage && !loading) {
            loading = true

            getTrendWorksService.next(pagingKey.keyAsString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (first, second, third) ->
                    loading = false
                    // If items were never set, the page is dropped before pagingKey advances, so
                    // the next call requests the same key again.
                    val viewModelItems = viewModel.items.value ?: return@subscribe
                    pagingKey = second
                    removeAds = third
                    viewModel.items.value =
                        viewModelItems + viewModelMapper.transformNext(works.count(), first, second, third)
                    works += first
                }, { e ->
                    loading = false
                    logger.w(TAG, e)
                })
                .addTo(disposables)
        }
    }

    fun removeItem(workId: Int) {
        // The whole list is rebuilt from the remaining works rather than removing a single adapter
        // item.
        works = works.filter { it.id != workId }.toMutableList()
        viewModel.items.value = viewModelMapper.transformFirst(works, pagingKey, removeAds)
    }

    fun itemClick(workId: Int) {
        val work = works.firstOrNull { it.id == workId } ?: return
        navigator.showWorkDetail(work)
    }

    fun likeImageViewClick(workId: Int) {
        val work = works.firstOrNull { it.id == workId } ?: return
        // Both the cached work and its adapter item are needed; a tap on a work missing from
        // either is ignored.
        val workAdapterViewModel =
            viewModel.items.value?.firstOrNull { it is WorkViewModel && it.workId == workId } as? WorkViewModel
                ?: return
        toggleLike(work, "popular", workAdapterViewModel.likedWithAnimation, workAdapterViewModel.likeButtonEnabled)
    }

    private fun toggleLike(
        work: NorlaliaWork,
        tag: String,
        likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>>,
        likeButtonEnabled: MutableLiveData<Boolean>
    ) {
        // The pair is (new liked state, animate), so an unliked work shows true to true at once.
        // The button stays disabled until the request finishes, which blocks double toggles.
        likedWithAnimation.value = !work.isLike to true
        likeButtonEnabled.value = false

        if (work.isLike) {
            deleteLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.LikeDeleted(work.id, Source(ScreenName.PICKUP_WORKS, tag)))
                    // isLike changes only after the server call succeeds. The posted event also
                    // reaches this presenter, which re-applies the state without animation.
                    work.isLike = false
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, { e ->
                    logger.w("WorkDetailPresenter", e)
                    (e as? DomainException)?.message
                        ?.let { view.showMessage(it) }
                    likeButtonEnabled.value = true
                    // On failure the item returns to liked, with no animation.
                    likedWithAnimation.value = true to false
                })
                .addTo(disposables)
        } else {
            postLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.Liked(work.id, Source(ScreenName.PICKUP_WORKS, tag)))
                    work.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, { e ->
                    logger.w("WorkDetailPresenter", e)
                    (e as? DomainException)?.message
                        ?.let { view.showMessage(it) }
                    likeButtonEnabled.value = true
                    // On failure the item returns to not liked, with no animation.
                    likedWithAnimation.value = false to false
                })
                .addTo(disposables)
        }
    }

    /**
     * Updates the cached work in place; the adapter items are not rebuilt, so only later uses of
     * the work, such as opening its detail, see the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        val work = works.firstOrNull { it.id == event.workId } ?: return
        work.allowThread = event.allowThreads
        work.title = event.title
        work.caption = event.caption
        work.tags = event.tags
        work.userEventId = event.userEventId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        val work = works.firstOrNull { it.id == event.work.id } ?: return
        val viewModel = viewModel.items.value?.firstOrNull { it is WorkViewModel && it.workId == event.work.id }
            ?: return
        // Smart-casts the item so its LiveData can be used; the search above matched only
        // WorkViewModel items.
        viewModel as WorkViewModel
        work.isLike = event.work.isLike
        // The second value is false, so like changes that come from other screens appear without
        // animation.
        viewModel.likedWithAnimation.value = event.work.isLike to false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drops every work by that user and rebuilds the list, keeping the current pagingKey so
        // paging continues where it was.
        works = works.filter { it.user.id != event.userId }
        viewModel.items.value = viewModelMapper.transformFirst(works, pagingKey, removeAds)
    }
}
