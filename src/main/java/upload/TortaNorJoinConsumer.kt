/*
 * Reports that the upload is joining a tortaNor event: for each NorlaliaTortaNor it receives, it
 * writes the joining-event message, filled in with that title, into the form's status text.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor

class TortaNorJoinConsumer(private val presenter: UploadWorkController) : Consumer<NorlaliaTortaNor> {
    override fun accept(tortaNor: NorlaliaTortaNor) {
        val title = tortaNor.title
        presenter.editWorkInfoViewModel.statusText.value = presenter.resources.formatString(R.string.joining_event, title)
    }
}
