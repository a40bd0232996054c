/*
 * Runs the feed of works from followed users: reload fetches the first page, and loadNext appends
 * later pages using the stored paging key. The fields works, pagingKey and removeAds mirror what
 * the list shows, and every rebuild of viewModel.items goes through the mapper. Like toggles
 * update the row at once and roll back if the request fails. Call attach before relying on
 * EventBus updates; detach unregisters and disposes any pending requests.
 */
package net.garvalor.norlalia.ui.work.following

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.GetFollowingWorksService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.work.WorksViewModel
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowingWorksPresenter(
    private val navigator: FollowingWorksContract.Navigator,
    private val view: FollowingWorksContract.View,
    private val viewModel: WorksViewModel,
    private val viewModelMapper: FollowingWorkAdapterViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val getFollowingWorksService: GetFollowingWorksService,
    private val postLikeService: PostLikeService,
    private val deleteLikeService: DeleteLikeService
) {

    /**
     * Cleared by reload and detach, so a response that arrives after either call never touches the
     * state.
     */
    private val disposables = CompositeDisposable()

    /**
     * Guards loadNext against overlapping requests; reload also sets it while the first page
     * loads.
     */
    private var loading = false
    private var works: List<NorlaliaWork> = emptyList()
    private var pagingKey: PagingKey = PagingKey.empty()
    private var removeAds = false

    fun attach() {
        EventBus.getDefault().register(this)
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    /**
     * Clearing first disposes a pending loadNext, so its page cannot be appended to the list that
     * is being reset here.
     */
    fun reload() {
        disposables.clear()

        // reset state
        pagingKey = PagingKey.empty()
        works = emptyList()

        viewModel.items.value = emptyList()
        viewModel.infoViewType.value = InfoView.Type.Loading

        loading = true
        getFollowingWorksService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (works, pagingKey, removeAds) ->
                    loading = false
                    viewModel.infoViewType.value = InfoView.Type.None
                    this.works = works
                    this.pagingKey = pagingKey
                    this.removeAds = removeAds
                    viewModel.items.value = viewModelMapper.transformFirst(works, pagingKey, removeAds)

                    // An empty first page embeds recommended users in place of the feed.
                    if (works.isEmpty()) {
                        view.embedRecommendedUsers()
                    }
                },
                { error ->
                    loading = false
                    logger.w(TAG, error)
                    // The error view's retry action runs reload again from scratch; only a
                    // DomainException supplies a message.
                    viewModel.infoViewType.value = InfoView.Type.Error(message = (error as? DomainException)?.message) {
                        reload()
                    }
                }
            ).addTo(disposables)
    }

    fun loadNext() {
        // Returns when there is no further page or any request is in flight, including the
        // first-page load from reload.
        if (!pagingKey.existsNextPage || loading) {
            return
        }

        loading = true
        getFollowingWorksService.next(pagingKey.keyAsString)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (workList, pagingKey, removeAds) ->
                    this.loading = false
                    // Without current items the page is dropped and pagingKey and works stay
                    // unchanged, but loading is already false.
                    val currentItems = viewModel.items.value ?: return@subscribe
                    // Counted before works is extended at the end of this block, e.g. with 20
                    // works loaded the new rows start at index 20.
                    val nextItemStartIndex = works.size
                    this.pagingKey = pagingKey
                    this.removeAds = removeAds
                    viewModel.items.value = currentItems.plus(
                        viewModelMapper.transformNext(nextItemStartIndex, workList, pagingKey, removeAds)
                    )
                    works = works.plus(workList)
                },
                { error ->
                    loading = false
                    logger.w(TAG, error)
                }
            ).addTo(disposables)
    }

    fun removeItem(workId: Int) {
        // Rebuilds the whole list from the remaining works with the current paging key, not just
        // the removed row.
        works = works.filter { it.id != workId }.toMutableList()
        viewModel.items.value = viewModelMapper.transformFirst(works, pagingKey, removeAds)
    }

    fun itemClick(workId: Int) {
        // An id not in works is ignored; the same holds for the other click handlers.
        val work = works.firstOrNull({ it -> it.id == workId }) ?: return
        navigator.showWorkDetail(work)
    }

    fun profileClick(workId: Int) {
        val work = works.firstOrNull({ it -> it.id == workId }) ?: return
        navigator.showUserDetail(work.user)
    }

    fun tagClick(tag: String) {
        navigator.showSearchResultTag(tag)
    }

    fun likeButtonClicked(workId: Int) {
        val work = works.firstOrNull({ it -> it.id == workId }) ?: return
        // Returns if the work has no one-column row in the displayed items.
        val viewModel = viewModel.items.value?.firstOrNull { it is OneColumnWorkViewModel && it.workId == workId } as? OneColumnWorkViewModel ?: return

        // The first element is the target liked state; the second is true only for this click and
        // false for rollbacks and event syncs.
        viewModel.likedWithAnimation.value = (!work.isLike to true)
        // Stays disabled until the request finishes, so a second tap cannot start another toggle
        // meanwhile.
        viewModel.likeButtonEnabled.value = false

        // The current liked state picks the request: a liked work is unliked, otherwise it is
        // liked.
        if (work.isLike) {
            deleteLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewModel.likeButtonEnabled.value = true

                        analytics.logEvent(LogEvent.LikeDeleted(work.id, Source(ScreenName.FOLLOWING_USER_WORKS)))

                        // The model changes only after the server succeeds; the posted event also
                        // reaches this presenter's own LikeWorkEvent handler, which sets the same
                        // state again without animation.
                        work.isLike = false
                        EventBus.getDefault().post(LikeWorkEvent(work))
                    },
                    { error ->
                        logger.w("WorkDetailPresenter", error)
                        (error as? DomainException)?.message?.let { view.showMessage(it) }
                        viewModel.likeButtonEnabled.value = true
                        // Failure restores the row to liked, with the second element false.
                        viewModel.likedWithAnimation.value = (true to false)
                    }
                ).addTo(disposables)
        } else {
            postLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewModel.likeButtonEnabled.value = true

                        analytics.logEvent(LogEvent.Liked(work.id, Source(ScreenName.FOLLOWING_USER_WORKS)))

                        // Same order as the unlike branch: flag set after success, then the event
                        // is broadcast to other screens.
                        work.isLike = true
                        EventBus.getDefault().post(LikeWorkEvent(work))
                    },
                    { error ->
                        logger.w("WorkDetailPresenter", error)
                        (error as? DomainException)?.message?.let { view.showMessage(it) }
                        viewModel.likeButtonEnabled.value = true
                        // Failure restores the row to not liked, with the second element false.
                        viewModel.likedWithAnimation.value = (false to false)
                    }
                ).addTo(disposables)
        }
    }

    fun recommendedUsersLoadMoreClick() {
        navigator.showRecommendedUsers()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        // Updates the stored work in place; the displayed items are not rebuilt, so the new values
        // show when the list is next mapped.
        val work = works.firstOrNull { it.id == event.workId } ?: return
        work.allowThread = event.allowThreads
        work.title = event.title
        work.caption = event.caption
        work.tags = event.tags
        work.userEventId = event.userEventId
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        // Both the work and its displayed row must exist; otherwise the event is ignored and
        // neither is changed.
        val work = works.firstOrNull { it.id == event.work.id } ?: return
        val viewModel = viewModel.items.value?.firstOrNull { it is OneColumnWorkViewModel && it.workId == event.work.id } as? OneColumnWorkViewModel ?: return
        work.isLike = event.work.isLike
        viewModel.likedWithAnimation.value = (event.work.isLike to false)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        // Only a follow, not an unfollow, offers a reload.
        if (event.user.isFollowed) {
            view.showReloadSnackBar()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drops every work by that user and rebuilds the list, keeping the current paging key.
        works = works.filter { it.user.id != event.userId }
        viewModel.items.value = viewModelMapper.transformFirst(works, pagingKey, removeAds)
    }

    companion object {
        /**
         * Tag for warnings logged by reload and loadNext.
         */
        private val TAG: String = FollowingWorksPresenter::class.java.canonicalName
    }
}
