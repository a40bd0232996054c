/*
 * Drives the detail screen for one TortaNor. On the first attach it logs the screen, sets the
 * title, and fills the grid list with a header followed by pages of works from
 * GetTortaNorWorksService. The private works list and pagingKey are the source of truth. The grid
 * list is rebuilt from them after image changes and block or mute events, while like changes patch
 * items in place. Rx results are observed on the main thread and EventBus handlers run there too,
 * so state is mutated from one thread; all subscriptions go into disposables, which are cleared in
 * onCleared along with the EventBus registration.
 */
package net.garvalor.norlalia.ui.tortanor.detail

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
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.service.GetTortaNorWorksService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.ToggleLikeService
import net.garvalor.norlalia.service.draw.ImportTortaNorService
import net.garvalor.norlalia.ui.common.FillBlankViewModel
import net.garvalor.norlalia.ui.common.GridItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeaderViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TortaNorDetailPresenter(
  private val tortaNor: TortaNor,
  private var viewInput: TortaNorDetailViewInput?,
  val viewModel: TortaNorDetailViewModel,
  private val viewModelMapper: TortaNorDetailViewModelMapper,
  private val getTortaNorWorksService: GetTortaNorWorksService,
  private val importTortaNorService: ImportTortaNorService,
  private val toggleLikeService: ToggleLikeService,
  private val settingService: SettingService,
  private val analytics: NorlaliaAnalytics,
  private val logger: NorlaliaLogger,
) : ViewModel() {

  /**
   * Holds every load, import and like subscription so that onCleared can cancel them before their
   * callbacks touch viewModel.
   */
  val disposables = CompositeDisposable()

  /**
   * Works in the order they were loaded; clicks and events look works up here by id, not in the
   * grid list.
   */
  private var works = listOf<NorlaliaWork>()
  private var pagingKey = PagingKey.empty()
  /**
   * Set while a page request is in flight so that onScroll does not start a second request for the
   * same key.
   */
  private var isLoading = false

  fun attach(viewInput: TortaNorDetailViewInput) {
    // A presenter kept across a rotation still points at the activity it was made with.
    this.viewInput = viewInput
    // Registered here and unregistered in onCleared. Attach runs again after a rotation, when the
    // retained presenter's view model is already filled.
    if (EventBus.getDefault().isRegistered(this)) return
    EventBus.getDefault().register(this)

    analytics.logScreenEvent(Screen.TortaNorDetail(tortaNorId = tortaNor.id))

    viewModel.title.value = tortaNor.title
    // Runs once per registration, so the header and first page are not added twice after a
    // rotation.
    reloadWorks()
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
    EventBus.getDefault().unregister(this)
  }

  fun onScroll(lastPosition: Int) {
    Log.d("TortaNorDetailPresenter", lastPosition.toString())
    // Prefetches ten items early: with 30 grid items and lastPosition 20, 30 <= 30 triggers a
    // load. The count includes the header and any loading or filler items.
    if (viewModel.viewModels.size <= (lastPosition + 10) && pagingKey.existsNextPage && !isLoading) {
      loadNext()
    }
  }

  fun onClickWork(workId: Int) {
    // An id no longer in works, for example after a block removed it, is ignored.
    val work = works.firstOrNull { it.id == workId } ?: return
    viewInput?.showWorkDetail(work)
  }

  fun onClickLike(workId: Int) {
    val work = works.firstOrNull { it.id == workId } ?: return
    toggleLike(work)
  }

  /**
   * Only DomainException messages are shown; any other error is dropped.
   */
  fun onClickJoinEvent(battleTeamTag: String?) {
    importTortaNorService
      .execute(tortaNor, battleTeamTag)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { viewInput?.showDraw(it) },
        { (it as? DomainException)?.message?.let { message -> viewInput?.showMessage(message) } },
      )
      .addTo(disposables)
  }

  private fun reloadWorks() {
    // Appends the header without clearing viewModels, so it depends on running once while the list
    // is empty.
    pagingKey = PagingKey.empty()
    works = emptyList()
    isLoading = false
    viewModel.viewModels.addAll(listOf(headerViewModel(tortaNor)))
    loadNext()
  }

  private fun loadNext() {
    // The loading item sits at the end of the list until a page arrives, then the success branch
    // removes it.
    isLoading = true
    viewModel.viewModels.addAll(
      listOf(
        InfoViewModel().apply {
          infoViewType.value = InfoView.Type.Loading
        },
      ),
    )
    getTortaNorWorksService
      .execute(tortaNorId = tortaNor.id, pagingKey = pagingKey)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { (nextWorks, key) ->
          isLoading = false
          // Captured before appending so the mapper knows where the new page starts: with 20 works
          // and a page of 20, lastPosition is 20 and works grows to 40.
          val lastPosition = works.size
          works += nextWorks
          pagingKey = key
          // Drops the previous loading item and any filler so that the new page follows the
          // existing thumbnails directly.
          viewModel.viewModels.removeAll { it is FillBlankViewModel || it is InfoViewModel }
          viewModel.viewModels.addAll(
            viewModelMapper.transform(
              lastPosition = lastPosition,
              nextWorks = nextWorks,
              nextPagingKey = pagingKey,
              removeAds = settingService.getRemoveAds(),
            ),
          )
        },
        {
          // Only the flag is reset on failure, so a later scroll can retry with the same
          // pagingKey.
          isLoading = false
          logger.w(TAG, it)
        },
      )
      .addTo(disposables)
  }

  /**
   * A battle event gets a header with both teams' names, colors, points and tags; otherwise only
   * the banner is shown.
   */
  private fun headerViewModel(tortaNor: TortaNor): GridItemViewModel {
    val info = tortaNor.battleInfo
    return if (info != null) {
      TortaNorDetailBattleHeaderViewModel(
        bannerImageUrl = tortaNor.bannerImageUrl,
        description = info.description,
        teamOneName = info.teamOne.name,
        teamOneColor = info.teamOne.colorCode.getColor(),
        teamOnePoint = info.teamOne.point,
        teamOneTag = info.teamOne.tag,
        teamTwoName = info.teamTwo.name,
        teamTwoColor = info.teamTwo.colorCode.getColor(),
        teamTwoPoint = info.teamTwo.point,
        teamTwoTag = info.teamTwo.tag,
      )
    } else {
      TortaNorDetailHeaderViewModel(bannerImageUrl = tortaNor.bannerImageUrl)
    }
  }

  /**
   * Rebuilds the whole list from works starting at position 0, which also drops any loading item.
   */
  private fun resetViewModels() {
    viewModel.viewModels.clear()
    viewModel.viewModels
      .addAll(
        listOf(headerViewModel(tortaNor)) + viewModelMapper.transform(
          lastPosition = 0,
          nextWorks = works,
          nextPagingKey = pagingKey,
          removeAds = settingService.getRemoveAds(),
        ),
      )
  }

  /**
   * Optimistic update: the thumbnail shows the flipped state with animation, and its button is
   * disabled until the request finishes. work.isLike itself is not changed here; it changes only
   * when a LikeWorkEvent arrives.
   */
  private fun toggleLike(work: NorlaliaWork) {
    val thumbnailViewModel = viewModel.viewModels.filterIsInstance<WorkThumbnailViewModel>()
      .firstOrNull { it.workId == work.id } ?: return
    thumbnailViewModel.likedWithAnimation.value = !work.isLike to true
    thumbnailViewModel.likeButtonEnabled.value = false
    toggleLikeService
      .execute(work)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          thumbnailViewModel.likeButtonEnabled.value = true
          analytics.logEvent(
            LogEvent.ToggleLike(
              workId = work.id,
              isLiking = !work.isLike,
              source = Source(ScreenName.OFFICIAL_EVENT_DETAIL),
            ),
          )
        },
        {
          thumbnailViewModel.likeButtonEnabled.value = true
          // Restores the state from work.isLike, which is still the value from before the toggle,
          // without animation.
          thumbnailViewModel.likedWithAnimation.value = work.isLike to false
          logger.w("WorkDetailPresenter", it)
          (it as? DomainException)?.message?.let { message -> viewInput?.showMessage(message) }
        },
      )
      .addTo(disposables)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: UpdateWorkInfoEvent) {
    // Edits the shared work object in place; no grid item is rebuilt because none of these fields
    // feed a thumbnail here.
    val work = works.firstOrNull { it.id == event.workId } ?: return
    work.allowThread = event.allowThreads
    work.title = event.title
    work.caption = event.caption
    work.tags = event.tags
    work.userEventId = event.userEventId
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: UpdateWorkImageEvent) {
    val work = works.firstOrNull { it.id == event.work.id } ?: return
    work.imageUrl = event.work.imageUrl
    work.thumbnailImageUrl = event.work.thumbnailImageUrl
    work.colorCodes = event.work.colorCodes
    // Rebuilt because thumbnails are built from the image fields just copied.
    resetViewModels()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: LikeWorkEvent) {
    val work = works.firstOrNull { it.id == event.work.id } ?: return
    work.isLike = event.work.isLike
    // Only the matching thumbnail is swapped for one converted from the updated work, so the rest
    // of the list keeps its instances.
    viewModel.viewModels.replaceAll {
      if (it is WorkThumbnailViewModel && it.workId == work.id) {
        WorkThumbnailViewModel.convert(work)
      } else {
        it
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: BlockOrMuteUserEvent) {
    // Removes every work by that user, then rebuilds so their thumbnails disappear.
    works = works.filter { it.user.id != event.userId }
    resetViewModels()
  }

  companion object {
    private const val TAG = "TortaNorDetailPresenter"
  }
}
