/*
 * Turns a string into a language update call, pairing it with the device's default language code,
 * such as en.
 */
package root

import java.util.Locale
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableSource

class LocaleTranslateFunction(val presenter: RootPresenter) : Function<String, CompletableSource> {

    override fun apply(t: String): CompletableSource {
        return presenter.api.updateLanguage(t, Locale.getDefault().language)
    }
}
