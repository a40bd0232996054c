/*
 * Shows a ranking of works: reload fetches an auth token, then rankingSize works, keeps the raw
 * works in rankingWorks and publishes mapped rows and load state through the view model. Clicks
 * and EventBus events find their work by id in rankingWorks and, for like and image changes, the
 * matching OneColumnWorkViewModel row in items, then change both in place. onCreate must run first
 * to register for events and start loading, and onDestroy undoes both.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.widget.ImageView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.component.InfoView
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateAllowThreadEvent
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaRankingWork
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel
import net.garvalor.norlalia.ui.work.common.RankingWorkDetailAdapterViewModelMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * rankingSize is both the size requested from api.getRanking and the parameter of the screen event
 * logged in onResume.
 */
class RankingWorksPresenter(
        private val viewInput: RankingWorksViewInput,
        internal val viewModel: RankingWorksViewModel,
        private val rankingSize: Int,
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val settingService: SettingService,
        private val analytics: NorlaliaAnalytics,
        private val logger: NorlaliaLogger,
        private val postLikeService: PostLikeService,
        private val deleteLikeService: DeleteLikeService
) {

    /**
     * Holds every request subscription so onDestroy can cancel them all.
     */
    private val disposables = CompositeDisposable()

    /**
     * Works from the last successful load, minus any removed by block or mute events; every lookup
     * takes the first id match, and a missing id makes the handler return without effect.
     */
    private var rankingWorks: List<NorlaliaRankingWork> = listOf()

    fun onCreate() {
        EventBus.getDefault().register(this)
        // Ads show exactly when the user has not chosen to remove them.
        viewModel.adsVisibility.value = !settingService.removeAds
        reload()
    }

    fun onResume() {
        analytics.logScreenEvent(Screen.RankingWorks(rankingSize))
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling pending requests stops their callbacks from writing to the view model after
        // the screen is gone.
        disposables.clear()
    }

    internal fun reload() {
        viewModel.infoViewType.value = InfoView.Type.Loading
        auth.getToken()
                .flatMap { api.getRanking(it, rankingSize) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    this.rankingWorks = response.data.ranking.rankingWorks

                    viewModel.infoViewType.value = InfoView.Type.None
                    // The mapper also takes removeAds, so the rows depend on the ad setting as
                    // well as the works.
                    viewModel.items.value = RankingWorkDetailAdapterViewModelMapper().transform(rankingWorks, settingService.removeAds)

                }, {
                    // The error view's retry action restarts the whole load, including the token
                    // request.
                    viewModel.infoViewType.value = InfoView.Type.Error {
                        reload()
                    }
                })
                .addTo(disposables)
    }

    fun onClickItem(workId: Int, imageView: ImageView) {
        val work = rankingWorks.firstOrNull { it.work.id == workId }?.work ?: return
        viewInput.showWorkDetail(work, imageView)

    }

    fun onClickProfile(workId: Int) {
        val work = rankingWorks.firstOrNull { it.work.id == workId }?.work ?: return
        viewInput.showUserDetail(work.user)
    }

    fun onClickLikeButton(workId: Int) {
        val work = rankingWorks.firstOrNull { it.work.id == workId }?.work ?: return
        // The row must exist too; if items is null or has no OneColumnWorkViewModel for this id,
        // nothing happens.
        val oneColumnViewModel = viewModel.items.value?.firstOrNull {
            it is OneColumnWorkViewModel && it.workId == workId
        } as? OneColumnWorkViewModel ?: return

        // Optimistic update, where the pair is (liked state, animate): an unliked work gives true
        // to true and shows as liked at once.
        oneColumnViewModel.likedWithAnimation.value = !work.isLike to true

        // API叩いている間は一旦無効
        oneColumnViewModel.likeButtonEnabled.value = false

        // work.isLike still holds the old state, so a liked work gets its like deleted and an
        // unliked one gets a like posted.
        if (work.isLike) {
            deleteLikeService.execute(work.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        oneColumnViewModel.likeButtonEnabled.value = true
                        analytics.logEvent(LogEvent.LikeDeleted(work.id, Source(ScreenName.RANKING_WORKS)))
                        // The shared work changes only after the server confirms; the posted event
                        // also reaches this presenter's own LikeWorkEvent handler, which reapplies
                        // the state without animation.
                        work.isLike = false
                        EventBus.getDefault().post(LikeWorkEvent(work))

                    }, { e ->
                        logger.w("WorkDetailPresenter", e)
                        (e as? DomainException)?.message?.let { viewInput.showMessage(it) }
                        oneColumnViewModel.likeButtonEnabled.value = true

                        // Undoes the optimistic change without animation; work.isLike was never
                        // changed, so nothing else needs restoring.
                        oneColumnViewModel.likedWithAnimation.value = true to false
                    })
                    .addTo(disposables)
        } else {
            postLikeService.execute(work.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        oneColumnViewModel.likeButtonEnabled.value = true
                        analytics.logEvent(LogEvent.Liked(work.id, Source(ScreenName.RANKING_WORKS)))
                        work.isLike = true
                        EventBus.getDefault().post(LikeWorkEvent(work))

                    }, { e ->
                        logger.w("WorkDetailPresenter", e)
                        (e as? DomainException)?.message?.let { viewInput.showMessage(it) }
                        oneColumnViewModel.likeButtonEnabled.value = true

                        // Mirror of the delete failure: a failed post turns the true to true set
                        // above into false to false.
                        oneColumnViewModel.likedWithAnimation.value = false to false
                    })
                    .addTo(disposables)
        }
    }

    /**
     * Only the cached work changes; no row is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAllowThreadEvent) {
        val work = rankingWorks.firstOrNull { it.work.id == event.workId }?.work ?: return
        work.allowThread = event.allowThread
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        // Also receives this presenter's own like events; works not in this ranking or without a
        // row are ignored.
        val work = rankingWorks.firstOrNull { it.work.id == event.work.id }?.work ?: return
        val oneColumnViewModel = viewModel.items.value?.firstOrNull {
            it is OneColumnWorkViewModel && it.workId == event.work.id
        } as? OneColumnWorkViewModel ?: return

        work.isLike = event.work.isLike
        oneColumnViewModel.likedWithAnimation.value = event.work.isLike to false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        val work = rankingWorks.firstOrNull { it.work.id == event.workId }?.work ?: return
        // Like the allow-thread event, this updates only the cached work, not the displayed rows.
        work.allowThread = event.allowThreads
        work.title = event.title
        work.tags = event.tags
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkImageEvent) {
        val work = rankingWorks.firstOrNull { it.work.id == event.work.id }?.work ?: return
        val oneColumnViewModel = viewModel.items.value?.firstOrNull {
            it is OneColumnWorkViewModel && it.workId == event.work.id
        } as? OneColumnWorkViewModel ?: return

        // Color codes are stored on the work, but only the image URL is pushed to the row.
        work.imageUrl = event.work.imageUrl
        work.colorCodes = event.work.colorCodes
        oneColumnViewModel.imageUrl.value = event.work.imageUrl
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drops every work by that user and rebuilds all rows from the rest; the load state is
        // left as is.
        rankingWorks = rankingWorks.filterNot { it.work.user.id == event.userId }

        viewModel.items.value = RankingWorkDetailAdapterViewModelMapper().transform(rankingWorks, settingService.removeAds)
    }
}
