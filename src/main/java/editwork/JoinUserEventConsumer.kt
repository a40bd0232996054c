/*
 * Sets the upload form's status text to the joining_event string, formatted with the user event's
 * title.
 */
package editwork

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import io.reactivex.rxjava3.functions.Consumer

class JoinUserEventConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // A value that is not a NorlaliaUserEvent throws ClassCastException here, and the status
        // text is left unchanged.
        val event = value as NorlaliaUserEvent
        presenter.infoViewModel.statusText.value = presenter.resources.formatString(R.string.joining_event, event.title)
    }
}
