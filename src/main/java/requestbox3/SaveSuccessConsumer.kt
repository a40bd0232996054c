/*
 * Records the settings returned by a save on the presenter and confirms the save to the user.
 */
package requestbox3

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

class SaveSuccessConsumer<T : Any>(val presenter: RequestBoxSettingsPresenter) : Consumer<T> {

    override fun accept(value: T) {
        // Throws ClassCastException if the value is not NorlaliaRequestBoxSettings.
        val settings = value as NorlaliaRequestBoxSettings

        // Replacing the baseline means back no longer asks to discard once the saved text matches
        // the view model text.
        presenter.settings = settings
        presenter.view?.showMessage(presenter.resources.getString(R.string.saved))
    }
}
