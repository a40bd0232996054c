package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class TranslationConsumer<T : Any>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // The translated text is expected as a String. It is posted as WorkTextTranslated before
        // the menu closes.
        val translation = t as String
        presenter.analytics.trackEvent(WorkTranslatedRoute(presenter.work.id, presenter.source))
        EventBus.getDefault().post(
            WorkTextTranslated(
                work = presenter.work,
                translatedText = translation
            )
        )
        presenter.listener?.onImportDone()
    }
}
