/*
 * Drives a paged list of works topped by a carousel. reload fetches the first page through
 * GetWorksService and keeps the works, carousel items, paging key and ad flag as state, then
 * rebuilds the adapter rows through the mapper. loadNext appends later pages. Like clicks update
 * the row's view model at once, call the post or delete like service, and broadcast a
 * LikeWorkEvent over EventBus. The @Subscribe handlers apply such events from any screen to the
 * cached works and rows, and detach clears every pending request.
 */
package net.garvalor.norlalia.ui.work

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.BlockOrMuteUserEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.AnniversaryCarouselItem
import net.garvalor.norlalia.model.api.CarouselItemType
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.model.api.RegularCarouselItem
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.GetWorksService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// ワークの一覧の共通のプレゼンター
class WorksPresenter(
    private val navigator: WorksContract.Navigator,
    private val view: WorksContract.View,
    private val viewModel: WorksViewModel,
    private val screen: Screen,
    private val viewModelMapper: WorkAdapterViewModelMapper,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val postLikeService: PostLikeService,
    private val deleteLikeService: DeleteLikeService,
    private val getWorksService: GetWorksService
) {

    /**
     * Holds every request started here; clearing it in reload or detach disposes in-flight calls,
     * so their callbacks never run.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built only on reload; kept so removeItem and the block/mute handler can rebuild the list
     * with the same carousel header.
     */
    private var carouselItems: List<AdapterItemViewModel> = emptyList()

    /**
     * Source for id lookups in clicks and event handlers; loadNext extends it page by page, and
     * the handlers mutate its objects in place.
     */
    private var works: List<NorlaliaWork> = emptyList()
    /**
     * Cursor sent to GetWorksService; reset to empty on reload so the first page is requested, and
     * its existsNextPage gates loadNext.
     */
    private var pagingKey: PagingKey = PagingKey.empty()
    private var removeAds: Boolean = false // 広告の表示・非表示
    /**
     * Guards loadNext against overlapping page requests; reload sets it too, so a scroll during
     * the first load fetches nothing.
     */
    private var loading = false

    fun attach() {
        // EventBus の購読登録
        EventBus.getDefault().register(this)
    }

    fun detach() {
        // EventBus の購読解除
        EventBus.getDefault().unregister(this)
        // Disposing here stops callbacks from touching the view model after the screen goes away.
        disposables.clear()
    }

    fun reload() {
        // Dropping pending requests first means a late loadNext result cannot append rows to the
        // fresh list.
        disposables.clear()
        pagingKey = PagingKey.empty()
        works = emptyList()
        carouselItems = emptyList()

        // Shows the loading state with an empty list until the first page arrives.
        viewModel.infoViewType.value = InfoView.Type.Loading

        viewModel.items.value = emptyList()
        loading = true
        getWorksService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (newWorks, newCarouselItems, newPagingKey, newRemoveAds) ->

                loading = false

                viewModel.infoViewType.value = InfoView.Type.None
                works = newWorks
                pagingKey = newPagingKey
                removeAds = newRemoveAds

                // Each carousel item's type picks its view model; the cast relies on the type
                // field matching the concrete class.
                carouselItems = newCarouselItems.map { item ->
                    when (item.type) {
                        CarouselItemType.REGULAR -> CarouseItemViewModel(item as RegularCarouselItem)
                        CarouselItemType.ANNIVERSARY -> CarouseAnniversaryItemViewModel.convert(item as AnniversaryCarouselItem)
                    }
                }

                // transformFirst builds the whole row list from scratch, carousel included.
                viewModel.items.value = viewModelMapper
                    .transformFirst(
                        works = newWorks,
                        carouselItems = carouselItems,
                        pagingKey = newPagingKey,
                        removeAds = newRemoveAds
                    )
            }, { throwable ->
                loading = false

                logger.w(TAG, throwable)
                // Only a DomainException message reaches the error view; other errors pass null.
                // The retry lambda simply calls reload again.
                viewModel.infoViewType.value = InfoView.Type.Error(
                    (throwable as? DomainException)?.message,
                    { reload() }
                )
            })
            .addTo(disposables)
    }

    fun loadNext() {

        // Returns when there is no further page or a request is running; for example, while
        // reload's first fetch is pending, loading is true and nothing happens.
        if (!pagingKey.existsNextPage || loading) {
            return
        }
        loading = true

        getWorksService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (newWorks, _, newPagingKey, newRemoveAds) ->

                loading = false

                // With no current list the page is dropped and the paging key stays unchanged.
                val currentItems = viewModel.items.value ?: return@subscribe

                pagingKey = newPagingKey
                removeAds = newRemoveAds
                // transformNext gets works.size before works grows on the next line: with 20 shown
                // and 20 new, it receives 20, then works holds 40. The carousel list is empty
                // because the header belongs only to the first page.
                viewModel.items.value = currentItems +
                        viewModelMapper
                            .transformNext(works.size, newWorks, emptyList(), newPagingKey, newRemoveAds)
                works = works + newWorks
            }, { throwable ->
                loading = false
                // A failed page only logs; the key is unchanged, so the next scroll asks for the
                // same page.
                logger.w(TAG, throwable)
            })
            .addTo(disposables)
    }

    fun removeItem(workId: Int) {

        // Rebuilds from the kept carousel, key and ad flag, so only the removed work disappears.
        works = works.filter { it.id != workId }.toMutableList()
        viewModel.items.value = viewModelMapper
            .transformFirst(
                works = works,
                carouselItems = carouselItems,
                pagingKey = pagingKey,
                removeAds = removeAds
            )
    }

    fun itemClicked(workId: Int) {
        // Ids not in the cached works are ignored.
        val work = works.firstOrNull { it.id == workId } ?: return
        navigator.showWorkDetail(work, Source(screen.name))
    }

    fun carouselItemClicked(viewModel: CarouseItemViewModel) {
        analytics.logEvent(
            LogEvent.CarouselItemClicked(
                carouselItemId = viewModel.carouselItem.id,
                title = viewModel.carouselItem.title
            )
        )
        navigator.showWeb(viewModel.carouselItem.url)
    }

    fun carouselItemByNameClickListener(viewModel: CarouseItemViewModel) {
        // A non-positive author id leads to no log event and no navigation.
        if (viewModel.carouselItem.authorId <= 0) return
        analytics.logEvent(
            LogEvent.CarouselItemByNameClicked(
                carouselItemId = viewModel.carouselItem.id,
                userId = viewModel.carouselItem.authorId
            )
        )
        navigator.showUserDetail(viewModel.carouselItem.authorId)
    }

    fun likeButtonClicked(workId: Int) {
        val work = works.firstOrNull { it.id == workId } ?: return
        // If the row is missing, the click returns before any visible change.
        val workViewModel = viewModel.items.value?.firstOrNull {
            it is WorkViewModel && it.workId == workId
        } as? WorkViewModel ?: return

        // Shows the toggled state with animation before the server answers; the pair is liked
        // state and whether to animate.
        workViewModel.likedWithAnimation.value = !work.isLike to true
        // Branches on the state before the request; work.isLike changes only after success.
        if (work.isLike) {
            // Disabled until the request ends, so a second tap cannot start another request.
            workViewModel.likeButtonEnabled.value = false
            deleteLikeService
                .execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    workViewModel.likeButtonEnabled.value = true

                    analytics.logEvent(LogEvent.LikeDeleted(work.id, Source(screen.name)))

                    // 各画面のいいね状態を同期させるためにイベントバスを送る
                    work.isLike = false
                    // This presenter is registered too, so its own onEvent also receives this and
                    // reapplies the same state without animation.
                    EventBus.getDefault().post(LikeWorkEvent(work))

                }, { throwable ->
                    logger.w("WorkDetailPresenter", throwable)
                    (throwable as? DomainException)?.message?.let {
                        view.showMessage(it)
                    }
                    workViewModel.likeButtonEnabled.value = true
                    // Restores the liked state without animation after a failed delete.
                    workViewModel.likedWithAnimation.value = true to false
                })
                .addTo(disposables)

        } else {
            workViewModel.likedWithAnimation.value = true to true
            workViewModel.likeButtonEnabled.value = false
            postLikeService
                .execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    workViewModel.likeButtonEnabled.value = true

                    analytics.logEvent(LogEvent.Liked(work.id, Source(screen.name)))

                    // 各画面のいいね状態を同期させるためにイベントバスを送る
                    work.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(work))

                }, { throwable ->
                    logger.w("WorkDetailPresenter", throwable)
                    (throwable as? DomainException)?.message?.let {
                        view.showMessage(it)
                    }
                    workViewModel.likeButtonEnabled.value = true
                    // Restores the unliked state without animation after a failed post.
                    workViewModel.likedWithAnimation.value = false to false
                })
                .addTo(disposables)
        }
    }

    fun carouselAnniversaryItemClicked() {
        analytics.logEvent(LogEvent.CarouselAnniversaryItemClicked())
        navigator.showAnniversary()
    }

    // 他の画面と同期を取るために呼ばれる
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        // Events for works not in this list are ignored; both the cached work and its row must be
        // found.
        val currentWork = works.firstOrNull { it.id == event.work.id } ?: return
        val currentViewModel = viewModel.items.value?.firstOrNull {
            it is WorkViewModel && it.workId == event.work.id
        } as? WorkViewModel ?: return

        // Keeping the cached flag current makes the next like click choose the right branch.
        currentWork.isLike = event.work.isLike
        currentViewModel.likedWithAnimation.value = event.work.isLike to false
    }

    // 他の画面と同期を取るために呼ばれる
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        // Only the cached work changes here, so itemClicked later passes the updated fields to the
        // detail screen.
        val currentWork = works.firstOrNull { it.id == event.workId } ?: return
        currentWork.allowThread = event.allowThreads
        currentWork.title = event.title
        currentWork.caption = event.caption
        currentWork.tags = event.tags
        currentWork.userEventId = event.userEventId
    }

    // 他の画面と同期を取るために呼ばれる
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkImageEvent) {
        val currentWork = works.firstOrNull { it.id == event.work.id } ?: return
        val currentViewModel = viewModel.items.value?.firstOrNull {
            it is WorkViewModel && it.workId == event.work.id
        } as? WorkViewModel ?: return

        currentWork.imageUrl = event.work.imageUrl
        currentWork.thumbnailImageUrl = event.work.thumbnailImageUrl
        currentWork.colorCodes = event.work.colorCodes

        // The row shows the thumbnail URL, not the full image.
        currentViewModel.imageUrl.value = event.work.thumbnailImageUrl
    }

    // 他の画面と同期を取るために呼ばれる
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlockOrMuteUserEvent) {

        // Drops every work by that user, then rebuilds the whole list with the kept carousel and
        // key.
        works = works.filter { it.user.id != event.userId }

        viewModel.items.value = viewModelMapper
            .transformFirst(
                works = works,
                carouselItems = carouselItems,
                pagingKey = pagingKey,
                removeAds = removeAds
            )
    }

    companion object {
        /**
         * Tag for the warnings logged by reload and loadNext.
         */
        private val TAG = WorksPresenter::class.java.canonicalName
    }
}
