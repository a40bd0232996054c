/*
 * Parses each emitted value as a Uri and asks the view, if it is still attached, to open it.
 */
package settings

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

class LinkOpener<T : Any>(
    private val presenter: SettingsPresenter
) : Consumer<T> {
    override fun accept(url: T) {
        presenter.view?.openUrl(Uri.parse(url as String))
    }
}
