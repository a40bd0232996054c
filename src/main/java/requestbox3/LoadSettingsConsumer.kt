package requestbox3

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

/**
 * Stores a loaded value as the presenter's baseline settings.
 */
class LoadSettingsConsumer<T : Any>(val presenter: RequestBoxSettingsPresenter) : Consumer<T> {

    override fun accept(p0: T) {
        // Throws ClassCastException if the value is not NorlaliaRequestBoxSettings.
        val d = p0 as NorlaliaRequestBoxSettings
        presenter.settings = d
    }
}
