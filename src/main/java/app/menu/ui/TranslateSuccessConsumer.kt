package app.menu.ui

import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.functions.Consumer

class TranslateSuccessConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<String> {
    override fun accept(translatedText: String) {
        // The translate chain has no doFinally, so loading must be cleared here.
        viewModel.state.isLoading.value = false

        viewModel.eventPublisher.trackEvent(
            WorkThreadTranslatedEvent(
                threadId = viewModel.workThread.id,
                source = viewModel.source,
            )
        )

        // The translation is published as an event instead of being stored in the menu state. The
        // menu then closes.
        EventBus.getDefault().post(WorkThreadTranslated(viewModel.workThread, translatedText))
        viewModel.view?.dismiss()
    }
}
