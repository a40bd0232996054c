package app.note.post

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.callbacks.EventCallback

@Composable
fun PostNotePage(view: PostNoteView?, viewModel: PostNoteViewModel, presenter: PostNotePresenter) {
    // Keyed on Unit, so it runs once per entry into composition and a later, different view
    // argument is not picked up.
    LaunchedEffect(Unit) {
        presenter.view = view
    }
    // Runs once; its dispose detaches the view and acts on the presenter's subscriptions when the
    // page leaves composition.
    DisposableEffect(Unit) {
        PostNoteDisposable(presenter)
    }
    PostNoteContent(
        state = viewModel,
        onTextChanged = { presenter.viewModel.noteText.value = it },
        onScopeClick = { presenter.viewModel.scopeDialogVisible.value = true },
        onImagePickerClick = { presenter.view?.launchImagePicker() },
        onImageClearClick = {
            presenter.imageFile = null
            presenter.viewModel.selectedImagePath.value = ""
        },
        onPostClick = {
            if (!presenter.viewModel.isPosting.value) {
                val text = presenter.viewModel.noteText.value
                // Set before the request is built so a second tap during posting is stopped by the
                // check above.
                presenter.viewModel.isPosting.value = true
                // The note id is null for a new note; imageFile is null when no image was picked.
                val request = presenter.noteService.create(
                    presenter.note?.id,
                    text,
                    presenter.viewModel.selectedScope.value,
                    presenter.imageFile
                )
                val observed = hg.b_2.c(request, request, ug.b_2.a())
                val posting = gh.d_2(observed, EventCallback(presenter, 11))
                val observer = bh.d_2(
                    PostNoteSuccessHandler(presenter),
                    PostNoteErrorHandler(presenter)
                )
                posting.a(observer)
                // Registered so the disposable effect reaches this post when the page goes away.
                presenter.compositeDisposable.c(observer)
            }
        },
        onCloseClick = { presenter.view?.close() },
        onDismissScopeDialog = { presenter.viewModel.scopeDialogVisible.value = false },
        onScopeSelected = {
            presenter.viewModel.scopeDialogVisible.value = false
            presenter.viewModel.selectedScope.value = it
        },
    )
}
