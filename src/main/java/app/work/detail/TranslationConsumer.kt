/*
 * Takes the translated string, tracks a WorkTranslatedRoute with the work id and source, posts
 * WorkTextTranslated on the default EventBus, then calls onImportDone, so subscribers get the text
 * first.
 */
package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class TranslationConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val translation = t as String
        viewModel.analytics.trackEvent(WorkTranslatedRoute(viewModel.work.id, viewModel.source))
        EventBus.getDefault().post(
            WorkTextTranslated(
                work = viewModel.work,
                translatedText = translation
            )
        )
        viewModel.listener?.onImportDone()
    }
}
