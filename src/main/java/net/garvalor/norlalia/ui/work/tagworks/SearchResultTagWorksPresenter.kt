/*
 * Shows a paged list of works for one tag. The list starts with a header item that follows or
 * unfollows the tag, and each work has a like button. The view calls attach, then reload for the
 * first page, then loadNext as more is needed. Each request writes its result into the
 * WorksViewModel items and infoViewType on the main thread. The presenter keeps its own copy of
 * the loaded works and the paging key beside the rendered items. Follow state is read from
 * SharedApplicationModel and changes are broadcast over EventBus, which this presenter also
 * receives. detach unregisters and cancels pending requests.
 */
package net.garvalor.norlalia.ui.work.tagworks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.ChangeFollowingTags
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.SharedApplicationModel
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DeleteFollowTagService
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.GetWorksService
import net.garvalor.norlalia.service.PostFollowTagService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.ui.work.WorkViewModel
import net.garvalor.norlalia.ui.work.WorksViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultTagWorksPresenter(
    private val viewInput: SearchResultTagWorksViewInput,
    private val viewModel: WorksViewModel,
    private val tag: String,
    private val viewModelMapper: SearchResultTagWorksAdapterViewModelMapper,
    private val sharedApplicationModel: SharedApplicationModel,
    private val getSearchWorksWithTagService: GetWorksService,
    private val postFollowTagService: PostFollowTagService,
    private val deleteFollowTagService: DeleteFollowTagService,
    private val postLikeService: PostLikeService,
    private val deleteLikeService: DeleteLikeService,
    private val resourceService: AndroidResourceService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {

    /**
     * Lets only one page request run at a time in loadNext. It is set before each request and
     * cleared in both the success and the error handler.
     */
    private var loading: Boolean = false

    private var removeAds: Boolean = false

    /**
     * Holds every request subscription so that reload and detach can cancel them together.
     */
    private val disposables = CompositeDisposable()
    private var works: List<NorlaliaWork> = listOf()
    /**
     * The empty key asks for the first page. Each response replaces it, and its existsNextPage
     * decides whether loadNext fetches anything.
     */
    private var pagingKey: PagingKey = PagingKey.empty()

    fun attach() {
        // onEvent only receives ChangeFollowingTags after this registration, which detach undoes.
        EventBus.getDefault().register(this)

        analytics.logScreenEvent(Screen.TagWorks(tag = tag))
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        // clear disposes the pending requests but leaves the container usable for later reload
        // calls.
        disposables.clear()
    }

    fun reload() {
        // Cancels any request still in flight, so a late page or like result cannot write into the
        // fresh list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        works = emptyList()
        viewModel.items.value = emptyList()
        viewModel.infoViewType.value = InfoView.Type.Loading
        // Set here so a loadNext during the first request does nothing.
        loading = true
        getSearchWorksWithTagService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (works, _, newPagingKey, removeAds) ->
                loading = false
                viewModel.infoViewType.value = InfoView.Type.None
                this.works = works
                this.pagingKey = newPagingKey
                this.removeAds = removeAds
                // Follow state comes from the app-wide config at load time, not from the page
                // response.
                val followed = sharedApplicationModel.applicationConfig.followingTags.any { it.name == tag }
                val followButtonText = if (followed) {
                    resourceService.getString(R.string.unfollow)
                } else {
                    resourceService.getString(R.string.follow_tag)
                }
                // transformFirst builds the whole list, including the TagItemViewModel header that
                // tagFollowClick and onEvent look up.
                viewModel.items.value = viewModelMapper.transformFirst(
                    tag = tag,
                    tagFollowText = followButtonText,
                    works = works,
                    pagingKey = pagingKey,
                    removeAds = removeAds
                )
            }, { throwable ->
                loading = false
                logger.w(TAG, throwable)
                // Only a DomainException's message is shown; other errors pass null. The retry
                // callback starts again from page one.
                viewModel.infoViewType.value = InfoView.Type.Error((throwable as? DomainException)?.message) {
                    reload()
                }
            }).addTo(disposables)
    }

    fun loadNext() {
        // Skips the request when the last response reported no next page or when a request is
        // already running.
        if (pagingKey.existsNextPage && !loading) {
            loading = true
            getSearchWorksWithTagService.execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (works, _, newPagingKey, removeAds) ->
                    loading = false
                    // When items is null the page is dropped before pagingKey, removeAds or works
                    // change.
                    val list = viewModel.items.value ?: return@subscribe
                    this.pagingKey = newPagingKey
                    this.removeAds = removeAds
                    // currentItemCount is the number of works loaded before this page. For
                    // example, after a first page of 30 works it is 30 while the next page is
                    // mapped.
                    viewModel.items.value = list + viewModelMapper.transformNext(
                        currentItemCount = this.works.size,
                        works = works,
                        pagingKey = pagingKey,
                        removeAds = removeAds
                    )
                    // Appended only after mapping, so the count passed above covers only earlier
                    // pages.
                    this.works = this.works + works
                }, { throwable ->
                    loading = false
                    logger.w(TAG, throwable)
                    // A failed later page switches the view to the error state, and retry reloads
                    // from the first page rather than retrying this page.
                    viewModel.infoViewType.value = InfoView.Type.Error((throwable as? DomainException)?.message) {
                        reload()
                    }
                }).addTo(disposables)
        }
    }

    fun removeItem(workId: Int) {
        // Removes the work from both the presenter's list and the rendered items. Items that are
        // not WorkViewModel, such as the tag header, are kept.
        works = works.filter { it.id != workId }.toMutableList()
        viewModel.items.value = viewModel.items.value
            ?.filter { if (it is WorkViewModel) it.workId != workId else true }
    }

    fun tagFollowClick() {
        val followed = sharedApplicationModel.applicationConfig.followingTags.any { it.name == tag }
        // Returns without a request when items is null or the matched item is not a
        // TagItemViewModel.
        val item = viewModel.items.value?.first { it is TagItemViewModel } as? TagItemViewModel ?: return
        // The follow text stays disabled until the request ends, and both handlers enable it
        // again, so repeated taps send no overlapping requests.
        item.followTextClickEnabled.value = false
        if (followed) {
            deleteFollowTagService.execute(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tags ->
                    analytics.logEvent(LogEvent.WorkTagFollowDeleted(tagName = tag, sourceScreenName = ScreenName.TAG_WORKS))
                    item.followText.value = resourceService.getString(R.string.follow_tag)
                    item.followTextClickEnabled.value = true
                    // The returned tag list replaces the shared config so later follow checks see
                    // it. The post reaches other subscribers, including this presenter's own
                    // onEvent.
                    sharedApplicationModel.applicationConfig.followingTags = tags
                    EventBus.getDefault().post(ChangeFollowingTags(tags))
                }, {
                    item.followTextClickEnabled.value = true
                    logger.w(TAG, it)
                    (it as? DomainException)?.localizedMessage?.let(viewInput::showMessage)
                }).addTo(disposables)
        } else {
            postFollowTagService.execute(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tags ->
                    analytics.logEvent(LogEvent.WorkTagFollowed(tagName = tag, sourceScreenName = ScreenName.TAG_WORKS))
                    item.followText.value = resourceService.getString(R.string.unfollow)
                    item.followTextClickEnabled.value = true
                    sharedApplicationModel.applicationConfig.followingTags = tags
                    EventBus.getDefault().post(ChangeFollowingTags(tags))
                }, {
                    item.followTextClickEnabled.value = true
                    logger.w(TAG, it)
                    (it as? DomainException)?.localizedMessage?.let(viewInput::showMessage)
                }).addTo(disposables)
        }
    }

    fun itemClick(workId: Int) {
        // Ids not in the presenter's works list are ignored.
        val work = works.firstOrNull { it.id == workId } ?: return
        viewInput.navigateToWorkDetail(work)
    }

    fun likeButtonClicked(workId: Int) {
        val work = works.firstOrNull { it.id == workId } ?: return
        val item = viewModel.items.value?.firstOrNull { (it is WorkViewModel && it.workId == workId) } as? WorkViewModel
            ?: return
        // Shows the toggled state at once, before the request finishes. The first value of the
        // pair is the liked state and the second turns on the animation.
        item.likedWithAnimation.value = !work.isLike to true
        item.likeButtonEnabled.value = false
        if (work.isLike) {
            deleteLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    item.likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.LikeDeleted(workId = work.id, source = Source(screenName = ScreenName.TAG_WORKS)))
                    // isLike changes only on success, so after a failure the next tap sends the
                    // same kind of request again. The updated work object is then posted to other
                    // subscribers.
                    work.isLike = false
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, {
                    logger.w("WorkDetailPresenter", it)
                    (it as? DomainException)?.message?.let(viewInput::showMessage)
                    item.likeButtonEnabled.value = true
                    // On failure this restores the liked state it had before the tap, with no
                    // animation.
                    item.likedWithAnimation.value = true to false
                }).addTo(disposables)
        } else {
            postLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    item.likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.Liked(workId = work.id, source = Source(screenName = ScreenName.TAG_WORKS)))
                    work.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, {
                    logger.w("WorkDetailPresenter", it)
                    (it as? DomainException)?.message?.let(viewInput::showMessage)
                    item.likeButtonEnabled.value = true
                    // On failure this restores the not-liked state it had before the tap, with no
                    // animation.
                    item.likedWithAnimation.value = false to false
                }).addTo(disposables)
        }
    }

    /**
     * Delivered on the main thread, the same thread the request handlers use, so view model values
     * are always set from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeFollowingTags) {
        val followed = event.followingTags.any { it.name == tag }
        // The tag header is absent while the list is loading or empty
        val item = viewModel.items.value?.firstOrNull { it is TagItemViewModel } as? TagItemViewModel ?: return
        // Only the text changes here. The shared config is not touched, since the posting side
        // already updated it.
        item.followText.value = if (followed) {
            resourceService.getString(R.string.unfollow)
        } else {
            resourceService.getString(R.string.follow_tag)
        }
    }

    companion object {
        /**
         * Log tag for page and follow failures. The like handlers use their own literal tag
         * instead.
         */
        private val TAG = SearchResultTagWorksPresenter::class.java.canonicalName
    }
}
