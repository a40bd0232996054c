package app.note.post

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem

class PostNoteSuccessHandler(
    val presenter: PostNotePresenter
) : yg.c_2<Any> {

    override fun accept(t: Any) {
        // Any result that is not this pair of note and timeline item throws ClassCastException.
        val pair = t as rh.f_2
        val note = pair.c as NorlaliaNote
        val item = pair.d as NorlaliaTimelineItem

        // Disabled and cleared so the posted text cannot be edited before close.
        presenter.viewModel.textFieldEnabled.value = false
        presenter.viewModel.noteText.value = ""
        presenter.imageFile = null
        presenter.viewModel.selectedImagePath.value = ""

        yp.b_2.b().e(NotePosted(note, item))
        presenter.view?.close()
    }
}
