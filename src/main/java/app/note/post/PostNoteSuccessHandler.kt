/*
 * Handles a successful post. It resets the form, broadcasts NotePosted on the default EventBus and
 * closes the view.
 */
package app.note.post

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem

class PostNoteSuccessHandler(
    val presenter: PostNotePresenter
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The result must be a Pair of NorlaliaNote and NorlaliaTimelineItem. Any other shape
        // makes these casts throw.
        val pair = t as Pair<*, *>
        val note = pair.first as NorlaliaNote
        val item = pair.second as NorlaliaTimelineItem

        // The text field stays disabled after success because the screen is closing.
        presenter.viewModel.textFieldEnabled.value = false
        presenter.viewModel.noteText.value = ""
        presenter.imageFile = null
        presenter.viewModel.selectedImagePath.value = ""

        EventBus.getDefault().post(NotePosted(note, item))
        presenter.view?.close()
    }
}
