/*
 * Handles a finished translation by recording an analytics event, broadcasting the thread with its
 * translated text on the default EventBus, and then closing the menu.
 */
package app.menu.ui

import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.functions.Consumer

class TranslateSuccessConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<String> {
    override fun accept(translatedText: String) {
        // Loading is cleared before the menu closes; the chain's doFinally clears it too.
        viewModel.state.isLoading.value = false

        viewModel.eventPublisher.trackEvent(
            WorkThreadTranslatedEvent(
                threadId = viewModel.workThread.id,
                source = viewModel.source,
            )
        )

        // Posted before dismiss so subscribers still receive the text while the menu closes.
        EventBus.getDefault().post(WorkThreadTranslated(viewModel.workThread, translatedText))
        viewModel.view?.dismiss()
    }
}
