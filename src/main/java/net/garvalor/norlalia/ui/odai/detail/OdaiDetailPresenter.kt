/*
 * Drives the screen for one odai: on the first attach it logs the screen, sets the title and
 * starts paging that odai's works into the grid list of OdaiDetailViewModel. Works fetched so far
 * are kept in works, and OdaiDetailViewModelMapper turns each page into grid cells, continuing
 * from the running count of works. Taps look up the work by id and either open it through
 * viewInput or toggle its like with an optimistic update. EventBus events edit the held works and
 * then patch or rebuild the grid. Registration lasts from the first attach until onCleared.
 */
package net.garvalor.norlalia.ui.odai.detail

import android.util.Log

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.BlockOrMuteUserEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.service.GetOdaiWorksService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.ToggleLikeService
import net.garvalor.norlalia.ui.common.FillBlankViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OdaiDetailPresenter(
    private val odai: Odai,
    private var viewInput: OdaiDetailViewInput?,
    val viewModel: OdaiDetailViewModel,
    private val viewModelMapper: OdaiDetailViewModelMapper,
    private val getOdaiWorksService: GetOdaiWorksService,
    private val toggleLikeService: ToggleLikeService,
    private val settingService: SettingService,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger
) : ViewModel() {
    /**
     * Holds the fetch and like subscriptions, so onCleared can stop them together.
     */
    val disposables = CompositeDisposable()
    private var isLoading = false
    private var pagingKey = PagingKey.empty()
    private var works: List<NorlaliaWork> = emptyList()

    fun attach(viewInput: OdaiDetailViewInput) {
        // A presenter kept across a rotation still points at the activity it was made with.
        this.viewInput = viewInput
        // Only the first attach registers and loads. Later attaches just swap the view, so a kept
        // presenter neither reloads nor logs the screen twice.
        if (EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().register(this)

        analytics.logScreenEvent(Screen.OdaiDetail(odai.id))

        viewModel.title.value = odai.title

        reloadWorks()
    }

    override fun onCleared() {
        super.onCleared()

        // Stops pending fetch and like callbacks, so they no longer touch the list.
        disposables.clear()

        EventBus.getDefault().unregister(this)
    }

    fun onScroll(lastPosition: Int) {
        Log.d(TAG, lastPosition.toString())
        // Loads the next page when the last visible position is within 10 cells of the list end,
        // for example 40 cells and position 30. A next page must exist and no fetch may be
        // running.
        if (viewModel.viewModels.size <= lastPosition + 10 && pagingKey.existsNextPage && !isLoading) {
            loadNext()
        }
    }

    fun onClickWork(workId: Int) {
        val work = works.find { it.id == workId } ?: return

        viewInput?.showWorkDetail(work)
    }

    fun onClickLike(workId: Int) {
        val work = works.find { it.id == workId } ?: return

        toggleLike(work)
    }

    fun onClickJoinOdai() {
        viewInput?.showSelectCanvasSizeDialog(odai.id, odai.tag)
    }

    private fun reloadWorks() {
        pagingKey = PagingKey.empty()
        works = emptyList()

        isLoading = false

        // The header is the first cell. The mapper's ad and spacer positions count only works, not
        // this header.
        viewModel.viewModels.addAll(listOf(OdaiDetailHeaderViewModel(odai.title)))
        loadNext()
    }

    private fun loadNext() {
        // Set before the request, so onScroll cannot start a second fetch for the same page.
        isLoading = true
        // A loading cell at the list end, removed again when the page arrives.
        viewModel.viewModels.addAll(listOf(InfoViewModel().apply {
            infoViewType.value = InfoView.Type.Loading
        }))
        getOdaiWorksService.execute(
            odaiId = odai.id,
            pagingKey = pagingKey,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (works, pagingKey) ->
                isLoading = false

                // The count of works held before this page lets the mapper continue ad, spacer and
                // padding positions across pages.
                val currentIndex = this.works.size
                this.works = this.works + works
                this.pagingKey = pagingKey

                // Drops the previous padding cells and the loading cell, so the new works continue
                // the last row instead of following blanks.
                viewModel.viewModels.removeAll { it is FillBlankViewModel || it is InfoViewModel }
                viewModel.viewModels.addAll(
                    viewModelMapper.transform(
                        currentItemCount = currentIndex,
                        works = works,
                        pagingKey = this.pagingKey,
                        removeAds = settingService.removeAds,
                    )
                )
            }, { error ->
                isLoading = false
                logger.w("OdaiDetailPresenter", error)
            }).addTo(disposables)
    }

    /**
     * Rebuilds the grid from all held works with positions starting at zero, after works were
     * edited or removed.
     */
    private fun resetViewModels() {
        viewModel.viewModels.clear()
        viewModel.viewModels.addAll(
            listOf(OdaiDetailHeaderViewModel(odai.title)) + viewModelMapper.transform(
                currentItemCount = 0,
                works = works,
                pagingKey = pagingKey,
                removeAds = settingService.removeAds,
            )
        )
    }

    private fun toggleLike(work: NorlaliaWork) {
        val adapterViewModel = viewModel.viewModels.find {
            it is WorkThumbnailViewModel && it.workId == work.id
        } as? WorkThumbnailViewModel ?: return

        // Shows the new like state with animation before the server answers. The button stays off
        // until the call ends.
        adapterViewModel.likedWithAnimation.value = Pair(!work.isLike, true)
        adapterViewModel.likeButtonEnabled.value = false

        toggleLikeService.execute(work = work).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapterViewModel.likeButtonEnabled.value = true
                analytics.logEvent(
                    LogEvent.ToggleLike(
                        work.id,
                        !work.isLike,
                        Source(ScreenName.ODAI_DETAIL)
                    )
                )
            }, { error ->
                adapterViewModel.likeButtonEnabled.value = true
                // On failure the old state is restored without animation.
                adapterViewModel.likedWithAnimation.value = Pair(work.isLike, false)

                logger.w("WorkDetailPresenter", error)

                // Only DomainException messages are shown to the user; other errors are only
                // logged.
                if (error is DomainException) {
                    error.message?.let { viewInput?.showMessage(it) }
                }
            }).addTo(disposables)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        // Edits the held work in place; the grid cells are not rebuilt.
        val work = works.find { it.id == event.workId } ?: return
        work.allowThread = event.allowThreads
        work.title = event.title
        work.caption = event.caption
        work.tags = event.tags
        work.userEventId = event.userEventId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkImageEvent) {
        val work = works.find { it.id == event.work.id } ?: return
        work.imageUrl = event.work.imageUrl
        work.thumbnailImageUrl = event.work.thumbnailImageUrl
        work.colorCodes = event.work.colorCodes

        // Rebuilds the grid, so thumbnails are created again from the changed work.
        resetViewModels()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        val work = works.find { it.id == event.work.id } ?: return
        work.isLike = event.work.isLike

        // Replaces only that work's thumbnail cell, leaving the rest of the grid and its ads
        // untouched.
        viewModel.viewModels.replaceAll {
            if (it is WorkThumbnailViewModel && it.workId == work.id)
                WorkThumbnailViewModel.convert(work) else it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlockOrMuteUserEvent) {
        // Drops every work by that user and rebuilds, which also recomputes ad and spacer
        // positions.
        works = works.filter { it.user.id != event.userId }

        resetViewModels()
    }

    companion object {
        private const val TAG = "OdaiDetailPresenter"
    }
}
