package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import yp.b_2

internal class TranslationConsumer<T>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // The translated text is expected as a String. It is posted as WorkTextTranslated before
        // the menu closes.
        val translation = t as String
        presenter.analytics.track(WorkTranslatedRoute(presenter.work.id, presenter.source))
        b_2.b().e(
            WorkTextTranslated(
                work = presenter.work,
                translation = translation
            )
        )
        presenter.listener?.onImportDone()
    }
}
