/*
 * Handles a failed post by clearing the shared sending flag, which lets the send button enable
 * again, then passing a message to the attached listener, if any.
 */
package workthread.post

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class PostWorkErrorConsumer(private val viewModel: PostWorkThreadViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.viewModel.isSending.value = false
        // Only a DomainException's own message is shown; any other throwable, or a null message,
        // gives the generic unknown-error text.
        viewModel.errorListener?.showError(
            message = ((t as? DomainException)?.message
                ?: viewModel.resources.getString(R.string.unknown_error))
        )
    }
}
