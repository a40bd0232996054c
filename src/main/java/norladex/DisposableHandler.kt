package norladex

import androidx.compose.runtime.DisposableEffectResult

class DisposableHandler(private val viewModel: NorlaDexViewModel) : DisposableEffectResult {
    /**
     * The listener must be nulled here; onSend and ErrorHandler only reach it through "?.".
     */
    override fun dispose() {
        viewModel.listener = null
        viewModel.subscriptions.clear()
        // The cleared send reports nothing, so the page made again can send anew.
        viewModel.viewModel.sending.value = false
    }
}
