package norladex

import net.garvalor.norlalia.R
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler(private val viewModel: NorlaDexViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.viewModel.sending.value = false
        // A null message falls back to the unknown_error string; no message shows once the listener
        // is cleared.
        viewModel.listener?.showError(e.message
            ?: viewModel.resources.getString(R.string.unknown_error))
    }
}
