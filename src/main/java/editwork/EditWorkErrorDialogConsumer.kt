/*
 * Shows a stream error on the presenter's view as a message, and does nothing when the view is
 * null.
 */
package editwork

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import io.reactivex.rxjava3.functions.Consumer

class EditWorkErrorDialogConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        presenter.view?.let {
            // Only a DomainException supplies its own text; any other throwable, or a null
            // message, falls back to unknown_error.
            val message = (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
            it.showMessage(message)
        }
    }
}
