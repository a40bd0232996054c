/*
 * Reports that the upload is joining an odai event: for each NorlaliaOdai it receives, it writes
 * the joining-event message, filled in with the odai's title, into the form's status text.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai

class OdaiJoinConsumer(private val presenter: UploadWorkController) : Consumer<NorlaliaOdai> {
    override fun accept(odai: NorlaliaOdai) {
        val title = odai.title
        presenter.editWorkInfoViewModel.statusText.value = presenter.resources.formatString(R.string.joining_event, title)
    }
}
