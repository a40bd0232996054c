/*
 * For any Throwable, it sets the form's status text to the failed-to-load-event string. The error
 * itself is never read or shown.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class UserEventLoadErrorConsumer(private val presenter: UploadWorkController) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.editWorkInfoViewModel.statusText.value = presenter.resources.getString(R.string.failed_to_load_event)
    }
}
