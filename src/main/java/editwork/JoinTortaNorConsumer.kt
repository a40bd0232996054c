/*
 * Sets the upload form's status text to the joining_event string, formatted with the event's
 * title.
 */
package editwork

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import io.reactivex.rxjava3.functions.Consumer

class JoinTortaNorConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // A value that is not a NorlaliaTortaNor throws ClassCastException here, and the status
        // text is left unchanged.
        val event = value as NorlaliaTortaNor
        presenter.infoViewModel.statusText.value = presenter.resources.formatString(R.string.joining_event, event.title)
    }
}
