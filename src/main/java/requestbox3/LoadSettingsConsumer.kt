/*
 * Stores a received settings object on the presenter without updating the view model or the view.
 */
package requestbox3

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

class LoadSettingsConsumer<T : Any>(val presenter: RequestBoxSettingsPresenter) : Consumer<T> {

    override fun accept(value: T) {
        // Throws ClassCastException if the value is not NorlaliaRequestBoxSettings.
        val settings = value as NorlaliaRequestBoxSettings
        // The stored object becomes the baseline that onBackPressed compares text against.
        presenter.settings = settings
    }
}
