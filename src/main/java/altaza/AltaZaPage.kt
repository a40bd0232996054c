/*
 * Renders the reply page for one parent note and routes taps on its notes to the presenter's view.
 * The presenter is built per page from the parent note and the note list view model. On first
 * composition it is registered with EventBus, the screen is tracked, the view is attached and the
 * work detail is loaded. On leaving, AltaZaDisposable undoes that. Tap handlers find a note by id
 * in the presenter's altaZa list, sometimes with the parent note appended, and do nothing when no
 * id matches.
 */
package altaza

import analytics.Action
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.save.ui.SectionHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteType
import rennoto.CatalogContent as NoteList
import rennoto.CatalogViewModel as NoteListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AltaZaPage(
    parentNote: NorlaliaNote,
    view: AltaZaView,
) {
    // This instance is handed both to the presenter's parameters and to NoteList below, so both
    // act on the same list view model.
    val noteListViewModel = koinViewModel<NoteListViewModel>()
    val viewModel = koinViewModel<AltaZaPresenter>(parameters = { parametersOf(parentNote, noteListViewModel) })

    // The Unit key never changes, so this block runs once each time the page enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(viewModel)
        viewModel.tracker.trackScreen(Action.Action93(viewModel.parentNote.id))
        // The view is attached before loadWorkDetail, so anything the load reaches through view
        // finds it set.
        viewModel.view = view
        viewModel.loadWorkDetail()
    }

    // DisposableEffect expects a DisposableEffectResult from its block, and AltaZaDisposable is
    // one; with the Unit key, dispose runs only when the page leaves composition, undoing the
    // setup above.
    DisposableEffect(Unit) {
        AltaZaDisposable(viewModel)
    }

    // The header sits above the list, and both fill the whole page.
    Column(modifier = Modifier.fillMaxSize()) {
        // The back tap uses a safe call on view, so after dispose has set it to null the tap does
        // nothing.
        SectionHeader(
            title = stringResource(
                when (parentNote.type) {
                    // A ROOT parent gets the thread title, and a parent of any other type gets the
                    // reply title.
                    NorlaliaNoteType.ROOT -> R.string.thread
                    else -> R.string.reply
                }
            ),
            iconRes = R.drawable.ic_back,
            onClick = {
                viewModel.view?.finish()
            }
        )
        // In onClickLike, isLiked changes and the like control is disabled before the request
        // returns. Its subscription is added to disposables so that leaving the page
        // cancels it.
        NoteList(
            viewModel = noteListViewModel,
            onClickUser = { note ->
                // The parent note is searched as well as its replies.
                (viewModel.altaZa + viewModel.parentNote).firstOrNull { it.id == note?.noteId }
                    ?.user?.let { viewModel.view?.showUserDetail(it) }
            },
            onClickImage = { note ->
                (viewModel.altaZa + viewModel.parentNote).firstOrNull { it.id == note?.noteId }
                    ?.image?.imageUrl?.let { viewModel.view?.showImage(it) }
            },
            onClickComment = { note ->
                viewModel.altaZa.firstOrNull { it.id == note?.noteId }
                    ?.let {
                        // Only replies found in altaZa are handled, so taps on the parent note
                        // do nothing. Only CHILD notes open their replies, and any other type
                        // shows the cannot-reply message.
                        when (it.type) {
                            // The comment tap passes true to showAltaZa; the comment-count tap
                            // below passes false for the same note.
                            NorlaliaNoteType.CHILD -> viewModel.view?.showAltaZa(it, true)
                            else -> viewModel.view?.showMessage(
                                viewModel.resources.getString(R.string.cannot_reply_to_reply)
                            )
                        }
                    }
            },
            onClickCommentCount = { note ->
                viewModel.altaZa.firstOrNull { it.id == note?.noteId }
                    ?.let {
                        // The lookup and type check match onClickComment, so a non-CHILD reply
                        // shows the same message.
                        when (it.type) {
                            NorlaliaNoteType.CHILD -> viewModel.view?.showAltaZa(it, false)
                            else -> viewModel.view?.showMessage(
                                viewModel.resources.getString(R.string.cannot_reply_to_reply)
                            )
                        }
                    }
            },
            onClickLike = { note, like ->
                if (note == null) return@NoteList
                note.isLiked.value = like
                note.isEnabledLike.value = false
                viewModel.noteStore.loadNotes(note.noteId, like)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { note.isEnabledLike.value = true }
                    .subscribe(
                        NoteLikeHandler(note, viewModel, like),
                        TimelineErrorHandler(note, viewModel, like)
                    )
                    .addTo(viewModel.disposables)
            },
            onClickLikeCount = { note ->
                viewModel.altaZa.firstOrNull { it.id == note?.noteId }
                    ?.let { viewModel.view?.scrollTo(it.id) }
            },
            onClickMenu = { note, rect ->
                viewModel.altaZa.firstOrNull { it.id == note?.noteId }
                    ?.let { if (rect != null) viewModel.view?.openNoteDetail(it, rect) }
            },
            onScroll = IgnoreIntLambda,
        )
    }
}
