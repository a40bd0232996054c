package root

import java.util.Locale
import yg.e_2

class LocaleTranslateFunction(val presenter: RootPresenter) : e_2<String, Any> {

    override fun apply(t: String): Any {
        // Default language is read on every call, so a locale change is picked up.
        return presenter.translator.updateLanguage(t, Locale.getDefault().language)
    }
}
