package app.note.post

import androidx.lifecycle.p0_2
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
) : p0_2() {

    var view: PostNoteView? = null
    var imageFile: File? = null
    val compositeDisposable: wg.a_2 = wg.a_2()

    init {
        // Only a new note, with no parent note, offers the scope selector.
        viewModel.showScopeSelector.value = note == null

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
        val single = gh.k_2(drawUploader.fetchDrawFile(draw), ug.b_2.a())
        val observer = bh.d_2(
            yg.c_2<File> {
                imageFile = it
                viewModel.selectedImagePath.value = it.toURI().toString()
            },
            yg.c_2<Throwable> {
                // An error arriving after the view is detached is dropped.
                val view = view ?: return@c_2
                // Only a DomainException message is shown; other errors, or a null message, get
                // the generic text.
                val message = (if (it is DomainException) it.message else null)
                    ?: resources.getString(R.string.unknown_error)
                view.showError(message)
            }
        )
        single.a(observer)
        // Tracked so leaving the page also reaches this subscription.
        compositeDisposable.c(observer)
    }
}
