/*
 * Builds the timeline screen as a composable that connects the many callbacks of PostList to a
 * TimelinePresenter obtained from Koin. The presenter and the PostListViewModel share one
 * ViewModelStoreOwner, and the view model instance is passed in as the presenter's construction
 * parameter. On entering composition, a LaunchedEffect registers the presenter on the EventBus,
 * attaches the view, tracks the screen, builds the optional anniversary carousel item and then
 * refreshes. A DisposableEffect undoes the registration and the attachment. Each callback finds
 * the backing entry in presenter.items by uuid or note id and forwards it to detailHolder, or
 * toggles a like or repict state and settles it with the result of an Rx request.
 */
package timeline

import org.greenrobot.eventbus.EventBus
import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.anniversary.AnniversaryCarouselItemViewModel
import app.anniversary.GeneralCarouselItemViewModel
import app.timeline.header.TimelineItemHeaderViewModel
import app.postdetail.WorkViewModel
import app.comment.NoteViewModel
import analytics.Action
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItemHeaderInfoType
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun TimelinePage(view: TimelineView?, headerContent: @Composable (LazyGridItemScope) -> Unit) {
  val owner = LocalViewModelStoreOwner.current
  // checkNotNull throws IllegalStateException with this message when no owner is provided, so
  // neither view model is ever created without a scope.
  checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
  val vm = koinViewModel<PostListViewModel>(viewModelStoreOwner = owner)
  // The Koin parameter is this exact vm instance, the same one handed to PostList below, so the
  // presenter is built around the list the page renders.
  val presenter = koinViewModel<TimelinePresenter>(viewModelStoreOwner = owner, parameters = { parametersOf(vm) })

  // Keying on Unit makes the block run once each time the page enters composition, not on
  // recomposition. Its body runs in a coroutine, so the carousel load may suspend.
  LaunchedEffect(Unit) {
      EventBus.getDefault().register(presenter)
      // The view may be null; every later detailHolder?. call then does nothing.
      presenter.detailHolder = view

      presenter.tracker.trackScreen(Action.Action4())
      presenter.viewModel.keyword.value = presenter.authRepository.getCurrentUser().profileImageUrl

      val anniversary = presenter.carouselSource.loadAnniversary()

      // On the anniversary day the title comes from yearCount alone. On other days it is a
      // countdown from yearCount and untilDays; for example, 3 years with 12 days left calls
      // formatRange(3, 12).
      if (anniversary != null) {
          if (anniversary.isAnniversaryDay) {
              val title = presenter.resources.formatString(R.string.anniversary_celebration, anniversary.yearCount)
              presenter.anniversaryItem = AnniversaryCarouselItemViewModel("https://images.example/app/anniversary/anniversary_celebration_header_v2.png", title)
          } else {
              val title = presenter.resources.formatRange(anniversary.yearCount, anniversary.untilDays)
              presenter.anniversaryItem = AnniversaryCarouselItemViewModel("https://images.example/app/anniversary/anniversary_count_down_header_v2.png", title)
          }
      }

      // Runs after anniversaryItem is assigned; when no anniversary is found, anniversaryItem is left
      // unchanged.
      presenter.refresh()
  }

  DisposableEffect(Unit) {
      // Clearing the reference turns every later detailHolder?. call in the callbacks into a no-op
      // once the page leaves composition. Unregistering pairs with the registration above, so coming
      // back to this page (the All chip) does not register the kept presenter twice.
      onDispose {
          presenter.detailHolder = null
          EventBus.getDefault().unregister(presenter)
      }
  }

  PostList(vm, {
      // Setting refreshing before refresh() lets the pull-to-refresh indicator reflect the request
      // right away.
      presenter.viewModel.refreshing.value = true
      presenter.refresh()
  }, { index ->
      // Load the next page once the list is scrolled near its end.
      if (presenter.viewModel.items.size <= index + 10 && presenter.pagingKey.existsNextPage && !presenter.loading) {
          // Trigger example: with 50 items, index 40 passes (50 <= 50) but index 39 does not (50
          // <= 49). The loading flag keeps a second fetch from starting while one is running, and
          // existsNextPage stops paging after the last page.
          presenter.loadPage()
      }
  }, { item ->
      when (item) {
          is AnniversaryCarouselItemViewModel -> presenter.detailHolder?.showEmpty()
          is GeneralCarouselItemViewModel -> presenter.carouselItems.find { it.id == item.id }?.let { presenter.detailHolder?.showLabel(it.url) }
          else -> {}
      }
  }, { item: GeneralCarouselItemViewModel ->
      presenter.carouselItems.find { it.id == item.id }?.let { presenter.detailHolder?.showBadge(it.authorId) }
  }, { presenter.detailHolder?.hideProgress() }, { item: TimelineItemHeaderViewModel ->
      val info = presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.info
      if (info != null) {
          when (info.type) {
              // A USER header is expected to carry a user; the !! throws NullPointerException if
              // it is null. Other header types are ignored, as are headers with no matching item.
              NorlaliaTimelineItemHeaderInfoType.USER -> presenter.detailHolder?.showUser(info.user!!)
              else -> {}
          }
      }
  }, { item: WorkViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.imageUrl?.let { presenter.detailHolder?.showTitle(it) }
  }, { item: WorkViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.tortaNor?.let { presenter.detailHolder?.showTortaNor(it) }
  }, { item: WorkViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.userEvent?.let { presenter.detailHolder?.showUserEvent(it) }
  }, { item: WorkViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.odai?.let { presenter.detailHolder?.showOdai(it) }
  }, { tag: String -> presenter.detailHolder?.showMessage(tag) }, { item: WorkViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.user?.let { presenter.detailHolder?.showUser(it) }
  }, { item: WorkViewModel ->
      val work = presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work
      if (work != null) {
          // Opening a thread depends on allowThread: when it is true the work is shown with true,
          // otherwise an error string is shown instead.
          if (work.allowThread) {
              presenter.detailHolder?.updateWork(work, true)
          } else {
              presenter.detailHolder?.showError(presenter.resources.getString(R.string.can_not_post_threads))
          }
      }
  }, { item: WorkViewModel ->
      val work = presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work
      // A work with zero threads does nothing here, so there is no thread list to open.
      if (work != null && work.threadCount > 0) {
          presenter.detailHolder?.updateWork(work, false)
      }
  }, { item: WorkViewModel, repicted: Boolean ->
      item.isRepicted.value = repicted
      // The value is set optimistically and the control is disabled, which blocks a second tap
      // until doFinally re-enables it on success or error. On success the value is confirmed. On
      // failure it is reverted to the opposite state and the error message is shown, or an empty
      // string when the message is null.
      item.isEnabledRepict.value = false
      // addTo puts the subscription in presenter.disposables, so disposing that container also
      // drops this pending request.
      presenter.eventSource.load(item.workId, repicted)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally { item.isEnabledRepict.value = true }
          .subscribe({
              item.isRepicted.value = repicted
          }, { error ->
              item.isRepicted.value = !repicted
              presenter.detailHolder?.showError(error.message.orEmpty())
          })
          .addTo(presenter.disposables)
  }, { item: WorkViewModel -> presenter.detailHolder?.showItemCount(item.workId) }, { item: WorkViewModel, liked: Boolean ->
      item.isLiked.value = liked
      // Work likes follow the same optimistic, disable-until-finished pattern as repicts, but they
      // go through pageSource.
      item.isEnabledLike.value = false
      presenter.pageSource.load(item.workId, liked)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally { item.isEnabledLike.value = true }
          .subscribe({
              item.isLiked.value = liked
          }, { error ->
              item.isLiked.value = !liked
              presenter.detailHolder?.showError(error.message.orEmpty())
          })
          .addTo(presenter.disposables)
  }, { item: WorkViewModel -> presenter.detailHolder?.showCount(item.workId) }, { item: WorkViewModel, rect: Rect ->
      presenter.items.find { viewModelItem -> viewModelItem.uuid == item.uuid }?.work?.let { presenter.detailHolder?.showWorkAt(it, rect) }
  }, { item: NoteViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.user?.let { presenter.detailHolder?.showUser(it) }
  }, { item: NoteViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.image?.imageUrl?.let { presenter.detailHolder?.showTitle(it) }
  }, { item: NoteViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.let { presenter.detailHolder?.updateNote(it, true) }
  }, { item: NoteViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.let { presenter.detailHolder?.updateNote(it, false) }
  }, { item: NoteViewModel, liked: Boolean ->
      item.isLiked.value = liked
      item.isEnabledLike.value = false
      // Note likes follow the same optimistic pattern but use userSource.loadNotes. The note
      // callbacks match entries by note id rather than uuid, and entries without a note are
      // skipped.
      presenter.userSource.loadNotes(item.noteId, liked)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally { item.isEnabledLike.value = true }
          .subscribe({
              item.isLiked.value = liked
          }, { error ->
              item.isLiked.value = !liked
              presenter.detailHolder?.showError(error.message.orEmpty())
          })
          .addTo(presenter.disposables)
  }, { item: NoteViewModel ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.let { presenter.detailHolder?.scrollToPosition(it.id) }
  }, { item: NoteViewModel, rect: Rect ->
      presenter.items.find { viewModelItem -> viewModelItem.note?.id == item.noteId }?.note?.let { presenter.detailHolder?.showNoteAt(it, rect) }
  }, headerContent)
}
