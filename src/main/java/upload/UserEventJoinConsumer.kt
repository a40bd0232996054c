/*
 * Reports that the upload is joining a user event: for each NorlaliaUserEvent it receives, it
 * writes the joining-event message, filled in with that event's title, into the form's status
 * text.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

class UserEventJoinConsumer(private val presenter: UploadWorkController) : Consumer<NorlaliaUserEvent> {
    override fun accept(t: NorlaliaUserEvent) {
        val title = t.title
        presenter.editWorkInfoViewModel.statusText.value = presenter.resources.formatString(R.string.joining_event, title)
    }
}
