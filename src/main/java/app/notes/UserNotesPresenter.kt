/*
 * Holds one user's paged notes for a catalog screen and keeps them in step with app-wide note
 * events. loadNotes shows a loading row, fetches the page after pagingKey, then swaps the
 * placeholders for built note items and advances the key. refresh resets every piece of state and
 * starts over from an empty key. The event-bus handlers run on the main thread and patch both the
 * raw notes cache and the shown view models, because the two lists are kept apart and must change
 * together.
 */
package app.notes

import androidx.lifecycle.ViewModel
import app.comment.NoteViewModel
import app.note.post.NotePosted
import app.notes2.NoteListSource
import app.notes2.NoteUpdatedEvent
import app.notes2.PagedNoteSource
import app.settings.AppSettings
import app.threading.MainScheduler
import analytics.AnalyticsTracker
import rennoto.CatalogViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import grid.ItemListBuilder
import logging.Logger
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import note.menu.NoteDeletedEvent
import note.menu.NoteTranslated
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent
import timeline.ChildCountDecrementer
import timeline.NoteReplacer
import timeline.TimelineEventUpdater

class UserNotesPresenter(
    internal val userId: Int,
    internal val viewModel: CatalogViewModel,
    private val itemMapper: ItemListBuilder<NorlaliaNote, NoteViewModel>,
    private val repository: PagedNoteSource,
    internal val eventSource: NoteListSource,
    private val preferences: AppSettings,
    val analyticsTracker: AnalyticsTracker,
    val logger: Logger
) : ViewModel() {

    /**
     * Nullable and set from outside; callers show errors through it only while it is attached.
     */
    var view: NotesView? = null
    var loading = false
    internal val disposables = CompositeDisposable()
    /**
     * Raw notes in page order; its size before each page is appended is passed to buildItems.
     */
    internal val notes: MutableList<NorlaliaNote> = mutableListOf()
    internal var pagingKey = PagingKey.empty()
    /**
     * The latest page subscription, kept so refresh can drop it from disposables.
     */
    private var pageRequest: Disposable? = null

    fun loadNotes() {
        loading = true
        // Added before the request so the list shows progress. It is removed on success and on
        // failure.
        viewModel.items.addAll(listOf(InfoViewItem().apply {
            infoViewType.value = InfoView.InfoState.LoadingState
        }))
        val page = repository.loadPage(userId, pagingKey)
        // Results are observed on the main scheduler, so both callbacks change the shown items on
        // the main thread.
        val scheduled = page.observeOn(MainScheduler.getScheduler())
        val observer = scheduled.subscribe(
            Consumer<Pair<List<NorlaliaNote>, PagingKey>> { (_notes, _pagingKey) ->
                viewModel.items.removeAll(ViewCommonItemFilter)
                // Order matters here: buildItems still sees the old size and the key used for this
                // request. For example, with 20 cached notes and a page of 10, it gets 20, and
                // then the cache grows to 30.
                viewModel.items.addAll(
                    itemMapper.buildItems(
                        notes.size,
                        _notes,
                        pagingKey,
                        preferences.isAdFree
                    )
                )
                notes.addAll(_notes)
                pagingKey = _pagingKey
            },
            Consumer<Throwable> { error ->
                logger.logError("UserNotesPresenter", error)
                viewModel.items.removeAll(InfoViewFilter)
                val message = (error as? DomainException)?.message
                viewModel.items.addAll(listOf(InfoViewItem().apply {
                    // A non-domain error gives a null message. Retry calls refresh, which clears
                    // the list first.
                    infoViewType.value = InfoView.InfoState.Error(message) { refresh() }
                }))
            }
        )
        disposables.add(observer)
        pageRequest = observer
    }

    fun refresh() {
        // CompositeDisposable.remove also disposes the request, so a late page cannot append to
        // the cleared lists.
        pageRequest?.let { disposables.remove(it) }
        pageRequest = null
        pagingKey = PagingKey.empty()
        notes.clear()
        viewModel.items.clear()
        loading = false
        loadNotes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoteTranslated) {
        viewModel.items.filterIsInstance<NoteViewModel>().find { it.noteId == event.note.id }
            ?.let {
                it.translatedText.value = event.translatedText
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotePosted) {
        notes.replaceAll { TimelineEventUpdater(event, 1).apply(it) as NorlaliaNote }
        // The parent's shown comment count goes up by one. Nothing changes if the parent is not
        // shown.
        viewModel.items.filterIsInstance<NoteViewModel>().find { it.noteId == event.note.parentId }
            ?.let {
                it.commentCount.value = it.commentCount.value + 1
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoteUpdatedEvent) {
        // The cache takes the updated note, but only the like data of the shown view model is
        // refreshed.
        notes.replaceAll { NoteReplacer(event, 1).apply(it) as NorlaliaNote }
        val note = event.note
        viewModel.items.filterIsInstance<NoteViewModel>().find { it.noteId == note.id }
            ?.let { noteViewModel ->
                noteViewModel.likedProfileImageUrl.value = note.likedProfileImageUrl
                noteViewModel.likeCount.value = note.likeCount
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoteDeletedEvent) {
        // The deleted note leaves the cache and the shown items; a reply's parent loses a comment.
        notes.removeAll { it.id == event.note.id }
        viewModel.items.removeAll { it is NoteViewModel && it.noteId == event.note.id }
        // Runs after the removal, so only the remaining cached notes pass through the decrementer.
        notes.replaceAll { ChildCountDecrementer(event, 1).apply(it) as NorlaliaNote }
        viewModel.items.filterIsInstance<NoteViewModel>().find { it.noteId == event.note.parentId }
            ?.let {
                it.commentCount.value = it.commentCount.value - 1
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Drop every note of the blocked or muted user, both from the cache and from the shown items
        val noteIds = notes.filter { it.user.id == event.userId }.map { it.id }
        notes.removeAll { it.user.id == event.userId }
        viewModel.items.removeAll { it is NoteViewModel && it.noteId in noteIds }
    }
}
