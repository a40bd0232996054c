/*
 * Renders the user-notes screen by pairing a Koin-provided catalog view model with a presenter
 * that gets the view and event-bus registration for the page's lifetime. Item callbacks map an
 * item's noteId back to a presenter note and forward it to the view, so unmatched ids do nothing.
 */
package app.notes

import analytics.Action
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import rennoto.CatalogContent
import rennoto.CatalogViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun UserNotesPage(
    userId: Int,
    view: NotesView,
) {
    val catalogViewModel: CatalogViewModel = koinViewModel()
    // The presenter receives the same catalog instance that CatalogContent renders below.
    val viewModel: UserNotesPresenter = koinViewModel { parametersOf(userId, catalogViewModel) }

    // Keyed on Unit, so this runs once on entering composition, not on recomposition.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(viewModel)
        viewModel.analyticsTracker.trackScreen(Action.Action92(viewModel.userId))
        viewModel.view = view
        viewModel.refresh()
    }
    // Disposal runs when the page leaves composition, undoing the registration and view set above.
    DisposableEffect(Unit) {
        UserNotesDisposable(viewModel)
    }
    CatalogContent(
        catalogViewModel,
        { noteViewModel ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.user?.let {
                viewModel.view?.showUser(it)
            }
        },
        { noteViewModel ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.image?.imageUrl?.let {
                viewModel.view?.showTitle(it)
            }
        },
        { noteViewModel ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.let {
                viewModel.view?.setNoteLiked(it, true)
            }
        },
        { noteViewModel ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.let {
                viewModel.view?.setNoteLiked(it, false)
            }
        },
        { noteViewModel, liked ->
            with(noteViewModel!!) {
                // Optimistic update: the new state shows at once and the like control is disabled
                // until the request finishes.
                isLiked.value = liked
                isEnabledLike.value = false

                viewModel.eventSource
                    .loadNotes(noteId, liked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { isEnabledLike.value = true }
                    .subscribe({
                        isLiked.value = liked
                    }, {
                        // On error the optimistic state is reverted.
                        isLiked.value = !liked
                    })
                    .addTo(viewModel.disposables)
            }
        },
        { noteViewModel ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.let {
                viewModel.view?.showCount(it.id)
            }
        },
        { noteViewModel, rect ->
            viewModel.notes.firstOrNull { it.id == noteViewModel?.noteId }?.let {
                // Requires a non-null rect.
                viewModel.view?.showNoteImage(it, rect!!)
            }
        },
        { index ->
            // Load the next page once the list is scrolled within 10 items of its end.
            if (viewModel.viewModel.items.size <= index + 10 && viewModel.pagingKey.existsNextPage && !viewModel.loading) {
                viewModel.loadNotes()
            }
        }
    )
}
