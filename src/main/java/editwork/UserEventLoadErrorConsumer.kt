/*
 * On an error, sets the form's status text to failed_to_load_event, without logging or showing the
 * throwable.
 */
package editwork

import net.garvalor.norlalia.R
import io.reactivex.rxjava3.functions.Consumer

class UserEventLoadErrorConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // The cast only checks the type: anything that is not a Throwable throws
        // ClassCastException.
        value as Throwable
        presenter.infoViewModel.statusText.value = presenter.resources.getString(R.string.failed_to_load_event)
    }
}
