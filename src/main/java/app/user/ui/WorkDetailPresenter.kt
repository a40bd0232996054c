/*
 * Holds the state of a work detail screen and keeps it in step with app-wide events. Init seeds
 * state.items with the work, a loading info view and, unless ad-free, an ad; the load handler
 * later replaces that list. EventBus handlers, run on the main thread, patch items in place on
 * translation, update, deletion, follow, block or mute events. The helper consumers read these
 * internal fields, and WorkDetailDisposable unregisters the presenter, clears disposables and
 * nulls view.
 */
package app.user.ui

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import androidx.lifecycle.ViewModel
import app.data.PictureListLoader
import app.data.PictureLoaderWithSize
import app.data.WorkDeletedEvent
import app.data.WorkUpdatedEvent
import app.postdetail.WorkCardState
import app.postdetail.WorkViewModel
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.thumbnail.AutoPlayGifHelper
import app.work.detail.WorkTextTranslated
import grid.ItemViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.WorkRepictSource
import pagination.UserBlockedOrMutedEvent
import pagination.UserFollowUpdatedEvent
import pagination.UserFollowUpdater
import timeline.TimelineEventUpdater
import users.UserSummaryViewModel

internal class WorkDetailPresenter(
    internal val state: WorkDetailViewModel,
    internal var work: NorlaliaWork,
    val source: NorlaliaSource,
    internal val workRepository: PictureLoaderWithSize,
    internal val likeUseCase: PictureListLoader,
    internal val repictUseCase: WorkRepictSource,
    internal val followUpdater: UserFollowUpdater,
    internal val logger: Logger,
    internal val analyticsTracker: AnalyticsTracker,
    internal val itemFactory: WorkConverter,
    appSettings: AppSettings,
    internal val resources: ResourceProvider,
) : ViewModel() {

    /**
     * WorkDetailDisposable nulls this, and every use here goes through a safe call, so events
     * after disposal skip the view.
     */
    var view: WorkDetailListener? = null

    internal var userSummary: NorlaliaUserSummary? = null
    internal val disposables = CompositeDisposable()
    /**
     * Recommended works, kept alongside state.items so that block and delete events can find which
     * cards to drop.
     */
    internal val works: ArrayList<NorlaliaWork> = ArrayList()

    init {
        // This flag comes from appSettings, while the ad items depend on itemFactory.tagProvider;
        // the two are read separately.
        state.isVisibleAds.value = !appSettings.isAdFree

        val items = ArrayList<ItemViewModel>()

        items.add(itemFactory.toModel(work))
        val infoViewItem = InfoViewItem()
        infoViewItem.infoViewType.value = InfoView.InfoState.LoadingState
        items.add(infoViewItem)
        if (!itemFactory.tagProvider.isAdFree) {
            items.add(AdGridItem())
        }
        state.items.addAll(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(
        event: WorkTextTranslated,
    ) {
        // Only the first WorkViewModel with a matching workId gets the text; with no match,
        // nothing changes.
        state.items.filterIsInstance<WorkViewModel>()
            .firstOrNull { it.workId == event.work.id }
            ?.translatedText
            ?.value = event.translatedText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserFollowUpdatedEvent) {
        // Only follow changes for this work's author matter, even if the author of a recommended
        // work changes.
        if (work.user.id != event.user.id) {
            return
        }
        val user = event.user
        work = work.copy(user = user.copy())

        // Only the first UserSummaryViewModel found is updated.
        state
            .items
            .filterIsInstance<UserSummaryViewModel>()
            .firstOrNull()
            ?.also {
                it.isFollowed.value = user.isFollowed
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // A block or mute of this work's author closes the screen instead of filtering items.
        if (work.user.id == event.userId) {
            view?.finish()
            return
        }

        // Ids are collected before works is filtered, because the card removal below still needs
        // them.
        val removeWorkIds = works
            .filter { it.user.id == event.userId }
            .map { it.id }

        works.removeAll {
            it.user.id == event.userId
        }
        // Example: if works holds ids 1 and 2 by the blocked user and 3 by another user, cards 1
        // and 2 go and card 3 stays.
        state.items.removeAll {
            it is WorkCardState && removeWorkIds.contains(it.workId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkUpdatedEvent) {
        if (work.id == event.work.id) {
            val work = event.work.copy()
            this.work = work

            // The stored copy is pushed field by field into the first WorkViewModel; a missing
            // tortaNor or userEvent shows as empty text.
            state
                .items
                .filterIsInstance<WorkViewModel>()
                .firstOrNull()
                ?.also {
                    it.workImageUrl.value = work.imageUrl
                    it.tortaNorTitle.value = work.tortaNor?.title ?: ""
                    it.userEventTitle.value = work.userEvent?.title ?: ""
                    it.title.value = work.title
                    it.caption.value = work.caption
                    it.width.value = work.width
                    it.height.value = work.height
                    it.isLiked.value = work.isLike
                    it.isRepicted.value = work.isRepicted
                    it.commentCount.value = work.threadCount
                    it.repictCount.value = work.repictCount
                    it.likeCount.value = work.likeCount
                    it.tags.value = work.tags
                }

        } else {
            // Each recommended work passes through TimelineEventUpdater with this event, and the
            // result is cast back to NorlaliaWork.
            works.replaceAll { TimelineEventUpdater(event, 2).apply(it) as NorlaliaWork }

            val updatedWork = state
                .items
                .filterIsInstance<WorkCardState>()
                .filter { it.workId == event.work.id }

            updatedWork.forEach {
                // Example: on Wi-Fi, an animated work shows its full imageUrl. Off Wi-Fi, or for a
                // work that is not animated, every matching card gets thumbnailImageUrl.
                it.imageUrl.value = if (AutoPlayGifHelper.isWifi() && event.work.isAnimation) {
                    event.work.imageUrl
                } else {
                    event.work.thumbnailImageUrl
                }
                it.animation.value = event.work.isAnimation
                it.joinedEvent.value = event.work.joinedEvent
                it.isLiked.value = event.work.isLike
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkDeletedEvent) {
        // Deleting the shown work closes the screen; deleting a recommended work drops it from
        // works and its card from items.
        if (work.id == event.workId) {
            view?.finish()
            return
        }

        works.removeAll {
            it.id == event.workId
        }
        state.items.removeAll {
            it is WorkCardState && it.workId == event.workId
        }
    }

}
