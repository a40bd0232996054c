/*
 * Builds and maintains the rows for a parent note and its child notes. It fills them once from
 * ChildNoteSource, then patches them as bus events arrive. loadWorkDetail resets altaZa and
 * viewModel.items and shows a loading row. On success it replaces that row with the parent row,
 * one row per child, an optional limit message, an end row and, for users who are not ad-free, an
 * ad. Event handlers run on the main thread, where the load result is also observed, and each
 * handler edits altaZa and the matching NoteViewModel together so the two stay in step. Events
 * whose parentId is one of the children rather than the parent only adjust that child's count.
 */
package altaza

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import anniversary.EventUpdater
import app.comment.NoteViewModel
import app.notes2.ChildNoteSource
import app.notes2.AltaZaDisplayData
import app.notes2.NoteListSource
import app.notes2.NoteUpdatedEvent
import app.note.post.NotePosted
import app.settings.ResourceProvider
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import rennoto.CatalogViewModel
import grid.ItemViewModel
import logging.Logger
import note.menu.NoteDeletedEvent
import note.menu.NoteTranslated
import pagination.UserBlockedOrMutedEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteType
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows a parent note and its child notes. altaZa mirrors the child rows in viewModel.items
 * one to one, so positions computed from its size line up with the list.
 */
class AltaZaPresenter(
  val parentNote: NorlaliaNote,
  val viewModel: CatalogViewModel,
  private val itemFactory: NoteUiMapper,
  private val repository: ChildNoteSource,
  val noteStore: NoteListSource,
  val resources: ResourceProvider,
  val tracker: AnalyticsTracker,
  val logger: Logger,
) : ViewModel() {
  /**
   * Nullable so handlers can run with no screen attached; every call to it goes through a safe
   * call.
   */
  var view: AltaZaView? = null

  /**
   * Holds the pending load subscription so a later loadWorkDetail can dispose it before starting
   * over.
   */
  val disposables = CompositeDisposable()

  val altaZa = ArrayList<NorlaliaNote>()

  fun loadWorkDetail() {
    // Disposes any load still in flight, so an older result cannot append to the freshly cleared
    // lists.
    disposables.clear()

    altaZa.clear()
    viewModel.items.clear()
    viewModel.items.add(InfoViewItem(infoViewType = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.LoadingState)))

    val single = repository.loadAltaZa(parentId = parentNote.id)
    val subscription = ConsumerSingleObserver(
      Consumer<AltaZaDisplayData> { result ->
        altaZa.addAll(result.altaZa)

        // Drops the loading row; the filter matches every InfoViewItem, so any info row present is
        // removed.
        viewModel.items.removeAll(InfoViewItemFilter)

        val items = ArrayList<ItemViewModel>().apply {
          // Row 0 is the parent, built from the loaded result rather than the constructor's
          // parentNote, so child rows start at index 1 and follow altaZa's order.
          add(itemFactory.toNoteItem(note = result.parentNote, isChildNote = false, showParentNoteUserId = false, isChildWork = false))
          val childItems = result.altaZa.map { childNote ->
            val isChild = when (childNote.type) {
              NorlaliaNoteType.CHILD -> true
              else -> false
            }
            itemFactory.toNoteItem(note = childNote, isChildNote = true, showParentNoteUserId = true, isChildWork = isChild)
          }
          addAll(childItems)

          if (result.isReachedMaxChildNoteCount) {
            add(InfoViewItem(infoViewType = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.Message(itemFactory.resources.getString(R.string.reached_max_reply_count)))))
          }

          add(InfoViewItem(infoViewType = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.EndState)))

          if (!itemFactory.userService.isAdFree) add(AdGridItem())
        }
        viewModel.items.addAll(items)
      },
      Consumer<Throwable> { throwable ->
        logger.logError("WorkDetailPresenter", throwable)

        // Clears the loading row before adding the error row, whose click reruns the whole load
        // through ReloadAction.
        viewModel.items.removeAll(InfoViewItemPredicate)

        val item = InfoViewItem(
          infoViewType = MutableLiveData<InfoView.InfoState>(
            InfoView.InfoState.Error(message = (throwable as? DomainException)?.message, onClickListener = ReloadAction(this))
          )
        )
        viewModel.items.addAll(listOf(item))
      }
    )
    // Results arrive on the main thread, where the @Subscribe handlers also run, so every list
    // edit happens on one thread.
    single.observeOn(AndroidSchedulers.mainThread()).subscribe(subscription)
    disposables.add(subscription)
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onEvent(event: NoteTranslated) {
    // Leaves the list untouched when no row carries this note id.
    viewModel.items.filterIsInstance<NoteViewModel>().firstOrNull { it.noteId == event.note.id }?.translatedText?.value = event.translatedText
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onEvent(event: NotePosted) {
    // The post replies to one of the child notes, not to the parent, so only that child's
    // childCount and its row's commentCount go up by one.
    if (parentNote.id != event.note.parentId) {
      altaZa.replaceAll { if (it.id == event.note.parentId) it.copy(childCount = it.childCount + 1) else it }
      viewModel.items.filterIsInstance<NoteViewModel>().firstOrNull { it.noteId == event.note.parentId }?.commentCount?.let {
        it.value = it.value + 1
      }
      return
    }
    // GRAND notes go to the end of the children and others go to the front. With 3 children, a
    // GRAND post makes altaZa size 4 and is inserted at items index 4, just after the last child
    // at 3; a non-GRAND post goes to index 1, right below the parent row.
    val isGrand = event.note.type == NorlaliaNoteType.GRAND
    if (isGrand) altaZa.add(event.note) else altaZa.add(0, event.note)
    viewModel.items.add(
      when {
        isGrand -> altaZa.size
        else -> 1
      },
      itemFactory.toNoteItem(
        note = event.note,
        isChildNote = true,
        showParentNoteUserId = true,
        isChildWork = when (event.note.type) {
          NorlaliaNoteType.CHILD -> true
          else -> false
        }
      )
    )
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onEvent(event: NoteUpdatedEvent) {
    // Keeps the stored copy current, while only like data is pushed to the visible row.
    altaZa.replaceAll { if (it.id == event.note.id) event.note else it }

    // いいね件数とユーザーアイコンを更新する
    val item = viewModel.items.filterIsInstance<NoteViewModel>().firstOrNull { it.noteId == event.note.id }
    if (item != null) {
      item.likedProfileImageUrl.value = event.note.likedProfileImageUrl
      item.likeCount.value = event.note.likeCount
    }
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onEvent(event: NoteDeletedEvent) {
    // Mirrors the NotePosted branch: deleting a reply to a child lowers that child's childCount
    // and its row's commentCount by one.
    if (parentNote.id != event.note.parentId) {
      altaZa.replaceAll { if (it.id == event.note.parentId) it.copy(childCount = it.childCount - 1) else it }
      viewModel.items.filterIsInstance<NoteViewModel>().firstOrNull { it.noteId == event.note.parentId }?.commentCount?.let {
        it.value = it.value - 1
      }
      return
    }
    altaZa.removeAll {
      it.id == event.note.id
    }
    viewModel.items.removeAll {
      it is NoteViewModel && it.noteId == event.note.id
    }
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  fun onEvent(event: UserBlockedOrMutedEvent) {
    // 親ノートの投稿者がブロック or ミュートされた場合は画面を閉じる
    if (parentNote.user.id == event.userId) {
      view?.finish()
      return
    }

    // ブロック or ミュートされたユーザーの子ノートを非表示にする
    val removeIds = altaZa.filter { it.user.id == event.userId }.map { it.id }
    altaZa.removeAll {
      it.user.id == event.userId
    }
    viewModel.items.removeAll {
      it is NoteViewModel && removeIds.contains(it.noteId)
    }
  }
}
