/*
 * Drives a paged timeline screen from one data source. loadPage fetches a page, and on the main
 * thread it appends the raw timeline items to items, builds carousel view models on the first
 * page, puts ad slots between rows, and appends the mapped rows plus a not-found or end footer to
 * viewModel.items. While a request runs, a loading InfoViewItem is shown; success replaces it, and
 * failure replaces it with an error row that can retry. refresh clears all paging state and loads
 * again. EventBus handlers on the main thread keep both lists in step when works or notes change,
 * are posted or deleted, or their author is blocked or muted.
 */
package timeline

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.graphics.Color

import androidx.lifecycle.ViewModel

import app.anniversary.AnniversaryCarouselItemViewModel
import app.anniversary.GeneralCarouselItemViewModel
import app.auth.AuthRepository
import app.comment.NoteViewModel
import app.data.PictureListLoader
import app.data.WorkDeletedEvent
import app.data.WorkUpdatedEvent
import app.notes2.NoteListSource
import app.notes2.NoteUpdatedEvent
import app.pagedata.PagedLoader
import app.pagedata.RefreshEvent
import spacer.SpaceItem
import app.postdetail.WorkViewModel
import app.save.ui.ColumnHeaderItem
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.thumbnail.AutoPlayGifHelper
import app.work.detail.WorkTextTranslated
import analytics.AnalyticsTracker
import grid.ItemViewModel
import logging.Logger
import note.menu.NoteDeletedEvent
import note.menu.NoteTranslated
import pagination.UserBlockedOrMutedEvent
import paging.WorkRepictSource
import app.note.post.NotePosted
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import account.AnniversarySource

import net.garvalor.norlalia.common.model.api.timeline.NorlaliaCarousel
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaCarouselItem
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItemType
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.ads.UuidKey
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimelinePresenter(
    val viewModel: PostListViewModel,
    val itemMapper: TimelineItemMapperHolder,
    val carouselSource: AnniversarySource,
    val workRepository: PagedLoader,
    val pageSource: PictureListLoader,
    val userSource: NoteListSource,
    val eventSource: WorkRepictSource,
    val resources: ResourceProvider,
    val authRepository: AuthRepository,
    val adsSettings: AppSettings,
    val tracker: AnalyticsTracker,
    val errorLogger: Logger
) : ViewModel() {

    var detailHolder: TimelineView? = null
    /**
     * When set, this item is placed ahead of the general carousel items, but only when a first
     * page loads.
     */
    var anniversaryItem: AnniversaryCarouselItemViewModel? = null
    /**
     * Set to true when a load starts, and set back to false on success, on error and in refresh.
     */
    var loading = false

    val disposables = CompositeDisposable()
    /**
     * Observer of the latest page request. CompositeDisposable.remove also disposes it, so
     * removing it cancels a request that is still running.
     */
    private var pageRequest: Disposable? = null
    /**
     * Stays false until a page loads successfully, and refresh resets it, so the carousel is built
     * once per start or refresh.
     */
    private var carouselLoaded = false
    /**
     * Starts empty and only moves forward on success, so a retry after an error asks for the same
     * page again.
     */
    var pagingKey = PagingKey.empty()

    /**
     * Raw data, kept apart from viewModel.items, which also holds ads, info and spacer rows, so
     * indexes differ between the two lists; the handlers below match rows by id or uuid instead.
     */
    val items = ArrayList<NorlaliaTimelineItem>()
    val carouselItems = ArrayList<NorlaliaCarouselItem>()

    fun loadPage() {
        loading = true

        // During a pull-to-refresh no loading row is added, so only the refresh indicator shows
        // the request.
        if (viewModel.refreshing.value.not()) {
            viewModel.items += listOf(InfoViewItem().apply {
                infoViewType.value = InfoView.InfoState.LoadingState
            })
        }

        val single = workRepository.load(pagingKey)
        // Callbacks run on the main thread because they change view state and the lists that the
        // MAIN-mode handlers also change.
        val scheduledSingle = single.observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Triple<List<NorlaliaTimelineItem>, NorlaliaCarousel, PagingKey>>(
            {
                val (fetchedList, carousel, newPagingKey) = it
                viewModel.refreshing.value = false
                loading = false

                // Read before fetchedList is appended. The carousel is built only on the first page
                // since start or refresh.
                val itemCount = items.size
                val firstPage = carouselLoaded.not()
                if (firstPage) {
                    carouselLoaded = true
                    carouselItems.addAll(carousel.items)
                    anniversaryItem?.let { viewModel.carouselItems.add(it) }

                    viewModel.carouselItems += carousel.items.map { item ->
                        GeneralCarouselItemViewModel(
                            id = item.id,
                            imageUrl = item.imageUrl,
                            label = item.label,
                            labelBackgroundColor = androidx.compose.ui.graphics.Color(Color.parseColor(item.labelHexColor)),
                            title = item.title,
                            text = item.text,
                            byName = item.byName
                        )
                    }
                }

                items += fetchedList
                pagingKey = newPagingKey

                // Removes the loading placeholder, and any other info row, before the new rows are
                // appended.
                viewModel.items.removeAll { item -> item is InfoViewItem }

                // This is the key that just arrived with the page; its existsNextPage decides
                // whether the end footer is added.
                val lastPage = pagingKey
                val adFree = adsSettings.isAdFree
                val newItems = ArrayList<ItemViewModel>(fetchedList.flatMapIndexed { index, item ->
                    val itemList = ArrayList<ItemViewModel>()
                    // Position across the whole timeline, not within this page. For example, after
                    // 10 earlier items, index 2 gives position 12, so an ad goes before it.
                    val position = itemCount + index
                    // an ad slot precedes positions 2, 7, 12, ...
                    if (adFree.not() && position != 0 && (position + 3) % 5 == 0) {
                        itemList.add(UuidKey())
                    }
                    // Each item maps to its ad slot, if any, followed by the mapped row.
                    return@flatMapIndexed itemList + itemMapper.mapper.map(item)
                })

                // A first page with no rows shows a 4-size not-found row, plus one ad unless the
                // user is ad-free.
                if (firstPage && newItems.isEmpty()) {
                    newItems.add(
                        InfoViewItem(size = 4, span = 1).apply {
                            infoViewType.value = InfoView.InfoState.NotFound(null)
                        }
                    )
                    if (adFree.not()) {
                        newItems.add(UuidKey())
                    }

                } else if (lastPage.existsNextPage.not()) {
                    newItems.add(
                        InfoViewItem(size = 1, span = 1).apply {
                            infoViewType.value = InfoView.InfoState.EndState
                        }
                    )
                    if(adFree.not()){
                        newItems.add(UuidKey())
                        newItems += SpaceItem(128)
                    }else{
                        newItems += SpaceItem(16)
                    }
                }

                viewModel.items += newItems
            },
            {
                errorLogger.logError("TimelinePresenter", it)
                viewModel.refreshing.value = false
                loading = false

                // Only a DomainException gives a message to show; any other error passes null.
                val error = it as? DomainException
                viewModel.items.removeAll { item -> item is InfoViewItem }
                viewModel.items += listOf(InfoViewItem().apply {
                    // The retry callback runs loadPage again with the unchanged pagingKey.
                    infoViewType.value = InfoView.InfoState.Error(error?.message, { loadPage() })
                })
            }
        )
        // Order matters: the previous request is disposed first, then the new observer is
        // subscribed, tracked and remembered, so only one page callback can land.
        pageRequest?.let { disposables.remove(it) }
        scheduledSingle.subscribe(observer)
        disposables.add(observer)
        pageRequest = observer
    }

    override fun onCleared() {
        // Disposes every tracked request, so no callback touches the view model after it is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun refresh() {
        // Every piece of paging state goes back to its initial value before loadPage, so the next
        // page is treated as the first and rebuilds the carousel.
        pagingKey = PagingKey.empty()
        items.clear()
        carouselItems.clear()
        carouselLoaded = false
        pageRequest?.let { disposables.remove(it) }
        pageRequest = null
        viewModel.carouselItems.clear()
        viewModel.items.clear()
        // loading is cleared here before loadPage sets it again.
        loading = false
        loadPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(t: NoteTranslated) {
        val noteId = t.note.id
        val translatedText = t.translatedText
        // Only the first displayed note with this id gets the translation.
        viewModel
            .items
            .filterIsInstance<NoteViewModel>()
            .firstOrNull { it.noteId == noteId }?.translatedText?.value = translatedText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(t: WorkTextTranslated) {
        val workId = t.work.id
        val translatedText = t.translatedText
        viewModel
            .items
            .filterIsInstance<WorkViewModel>()
            .firstOrNull { it.workId == workId }?.translatedText?.value = translatedText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: WorkUpdatedEvent) {
        val updateWork = e.work

        // Each raw item is replaced by what WorkOrMuteUpdater returns. Displayed work rows are
        // then picked by the uuids of raw items that carry the updated work.
        items.replaceAll { WorkOrMuteUpdater(e, 0).apply(it) as NorlaliaTimelineItem }
        viewModel
            .items
            .filterIsInstance<WorkViewModel>()
            .filter { items.filter { m -> m.work?.id == updateWork.id }.map { m -> m.uuid }.contains(it.uuid) }
            .forEach {
                // When not on Wi-Fi, an animated work shows its thumbnail with the crop-rect
                // ratio; otherwise it shows the full image with its own aspect ratio.
                it.workImageUrl.value = if (AutoPlayGifHelper.isWifi().not() && updateWork.isAnimation) updateWork.thumbnailImageUrl else updateWork.imageUrl
                it.imageAspectRatio.value = if(AutoPlayGifHelper.isWifi().not() && updateWork.isAnimation) updateWork.cropRectAspectRatio else updateWork.aspectRatio
                // A missing tortaNor or userEvent becomes an empty title.
                it.tortaNorTitle.value = updateWork.tortaNor?.title ?: ""
                it.userEventTitle.value = updateWork.userEvent?.title ?: ""
                it.title.value = updateWork.title
                it.caption.value = updateWork.caption
                it.width.value = updateWork.width
                it.height.value = updateWork.height
                it.isLiked.value = updateWork.isLike
                it.isRepicted.value = updateWork.isRepicted
                it.isEnabledComment.value = updateWork.allowThread
                it.commentCount.value = updateWork.threadCount
                it.repictCount.value = updateWork.repictCount
                it.likeCount.value = updateWork.likeCount
                it.tags.value = updateWork.tags
            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: WorkDeletedEvent) {
        // The work is removed from both lists, so later id and uuid lookups stay in step.
        items.removeAll { it.work?.id == e.workId }
        viewModel.items.removeAll { it is WorkViewModel && it.workId == e.workId }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: NotePosted) {
        val note = e.note
        when {
            // reply
            note.parentId > 0 -> {
                // Raw items are rewritten by TimelineEventUpdater, then each displayed note whose
                // id is the parent gets its comment count raised by one.
                items.replaceAll { TimelineEventUpdater(e, 0).apply(it) as NorlaliaTimelineItem }

                items
                    .filter { it.note?.id == note.parentId }.map { it.note?.id }.apply {
                        viewModel.items
                            .filterIsInstance<NoteViewModel>()
                            .filter { it.noteId in this }
                            .forEach { it.commentCount.value = it.commentCount.value + 1 }
                    }
            }
            else -> {
                val d = e.timelineItem
                // A new top-level note goes to index 0 of both lists, ahead of any ad or info rows
                // already shown.
                items.add(0, d)
                viewModel.items.add(0, itemMapper.mapper.map(d))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: NoteUpdatedEvent) {
        // Raw items are rewritten by NoteReplacer, but only the like fields of the first matching
        // displayed note are refreshed.
        items.replaceAll { NoteReplacer(e, 0).apply(it) as NorlaliaTimelineItem }

        val updatedNote = e.note
        viewModel
            .items
            .filterIsInstance<NoteViewModel>()
            .firstOrNull { it.noteId == updatedNote.id }
            ?.apply {
                likedProfileImageUrl.value = updatedNote.likedProfileImageUrl
                likeCount.value = updatedNote.likeCount
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: NoteDeletedEvent) {
        val note = e.note
        if (note.parentId > 0) {
            // This mirrors the reply branch of the NotePosted handler: the parent's displayed
            // comment count drops by one.
            items.replaceAll { ChildCountDecrementer(e, 0).apply(it) as NorlaliaTimelineItem }

            items.filter { it.note?.id == note.parentId }.map { it.note?.id }.apply {
                viewModel.items.filterIsInstance<NoteViewModel>().filter { it.noteId in this }.forEach { it.commentCount.value = it.commentCount.value - 1 }
            }
        } else {
            // A top-level note is removed from both lists by its id.
            items.removeAll { it.note?.id == note.id }
            viewModel.items.removeAll { it is NoteViewModel && it.noteId == note.id }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: UserBlockedOrMutedEvent) {
        // note
        items.filter { it.type == NorlaliaTimelineItemType.NOTE && it.note!!.user.id == e.userId }.map { it.note!!.id }.apply {
            items.removeAll { it.note?.id in this }
            viewModel.items.removeAll { it is NoteViewModel && it.noteId in this }
        }
        // work
        items.filter { it.type == NorlaliaTimelineItemType.WORK && it.work!!.user.id == e.userId }.map { it.work!!.id }.apply {
            items.removeAll { it.work?.id in this }
            viewModel.items.removeAll { it is WorkViewModel && it.workId in this }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: RefreshEvent) {
        // A RefreshEvent does the same full reset and reload as a user refresh.
        refresh()
    }

}
