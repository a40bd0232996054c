/*
 * On a successful translation, records an analytics event with the note id and source, posts the
 * note with its translated text on the default EventBus, then closes the menu.
 */
package note.menu

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class TranslateResultConsumer(
    private val presenter: NoteMenuPresenter,
) : Consumer<String> {
    override fun accept(translatedText: String) {
        val note = presenter.note
        presenter.tracker.trackEvent(NoteTranslatedScreen(note.id, presenter.source))
        EventBus.getDefault().post(NoteTranslated(note, translatedText))
        presenter.listener?.close()
    }
}
