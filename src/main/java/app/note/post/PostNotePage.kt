/*
 * Renders the note posting screen and wires each UI callback to the presenter's view model, image
 * and view. The presenter gets the view after the first composition and loses it, along with its
 * pending work, when the page leaves composition. Sending calls the note service with the current
 * text, scope and image. The result is delivered on the main thread to the success or error
 * handler.
 */
package app.note.post

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PostNotePage(view: PostNoteView?, viewModel: PostNoteViewModel, presenter: PostNotePresenter) {
    // With a Unit key, this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        presenter.view = view
    }
    // PostNoteDisposable.dispose runs when the page leaves composition. It clears the view, so
    // handlers that finish later skip any UI work.
    DisposableEffect(Unit) {
        PostNoteDisposable(presenter)
    }
    PostNoteContent(
        viewModel = viewModel,
        onTextChanged = { presenter.viewModel.noteText.value = it },
        onClickScope = { presenter.viewModel.scopeDialogVisible.value = true },
        onClickSelectImage = { presenter.view?.launchImagePicker() },
        onClickClearImage = {
            presenter.imageFile = null
            presenter.viewModel.selectedImagePath.value = ""
        },
        onClickSend = {
            if (!presenter.viewModel.isPosting.value) {
                // The isPosting check drops repeated taps while a send is still in flight.
                val text = presenter.viewModel.noteText.value
                presenter.viewModel.isPosting.value = true
                val request = presenter.noteService.create(
                    presenter.note?.id,
                    text,
                    presenter.viewModel.selectedScope.value,
                    presenter.imageFile
                )
                val observed = request.observeOn(AndroidSchedulers.mainThread())
                // doFinally turns isPosting back off after success, error or disposal, so the send
                // button works again.
                val posting = observed.doFinally { presenter.viewModel.isPosting.value = false }
                val observer = ConsumerSingleObserver(
                    PostNoteSuccessHandler(presenter),
                    PostNoteErrorHandler(presenter)
                )
                posting.subscribe(observer)
                // Adding the observer lets CompositeDisposable.clear cancel a request that is
                // still pending when the page is disposed.
                presenter.compositeDisposable.add(observer)
            }
        },
        onClickClose = { presenter.view?.close() },
        onCloseNoteScope = { presenter.viewModel.scopeDialogVisible.value = false },
        onSelectScope = {
            presenter.viewModel.scopeDialogVisible.value = false
            presenter.viewModel.selectedScope.value = it
        },
    )
}
