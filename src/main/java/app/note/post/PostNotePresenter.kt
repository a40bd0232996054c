/*
 * Holds the state of one posting session. This is the optional note being answered, the image file
 * to attach, the current view and the subscriptions still pending. Construction sets up the view
 * model from the note: it decides whether the scope picker shows, which hint appears and whether
 * the text field can be edited. uploadDraw fetches a file for a drawing and makes it the attached
 * image. The page and handlers read and write these fields directly. Code that clears
 * compositeDisposable cancels all pending work.
 */
package app.note.post

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.lifecycle.ViewModel
import app.draw.data.DrawFileProvider
import app.notes2.NoteCreatorApi
import app.settings.ResourceProvider
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteType
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.Draw
import java.io.File

class PostNotePresenter(
    val note: NorlaliaNote?,
    editingEnabled: Boolean,
    val viewModel: PostNoteViewModel,
    val drawUploader: DrawFileProvider,
    val noteService: NoteCreatorApi,
    val resources: ResourceProvider,
) : ViewModel() {

    var view: PostNoteView? = null
    var imageFile: File? = null
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // The scope selector shows only when there is no note, meaning a new standalone post.
        viewModel.showScopeSelector.value = note == null

        // For example, a ROOT note gives comment_hint and a CHILD note gives reply_hint. A null
        // note or any other type falls back to note_placeholder.
        viewModel.hintText.value = resources.getString(
            when (note?.type) {
                NorlaliaNoteType.ROOT -> R.string.comment_hint
                NorlaliaNoteType.CHILD -> R.string.reply_hint
                else -> R.string.note_placeholder
            }
        )
        viewModel.textFieldEnabled.value = editingEnabled
    }

    fun uploadDraw(draw: Draw) {
        val single = drawUploader.fetchDrawFile(draw).observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            Consumer<File> {
                imageFile = it
                // The view model holds the image as a file URI string. The empty string means no
                // image is attached.
                viewModel.selectedImagePath.value = it.toURI().toString()
            },
            Consumer<Throwable> {
                // Failures map to a message the same way as in PostNoteErrorHandler. They are
                // dropped if no view is attached.
                val view = view ?: return@Consumer
                val message = (if (it is DomainException) it.message else null)
                    ?: resources.getString(R.string.unknown_error)
                view.showError(message)
            }
        )
        single.subscribe(observer)
        // Wrapping the observer's dispose means clearing the composite also cancels an unfinished
        // fetch.
        compositeDisposable.add(Disposable.fromAction(observer::dispose))
    }
}
