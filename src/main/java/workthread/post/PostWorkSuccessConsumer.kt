/*
 * Handles a successful post: it clears the sending flag, disables input, empties the text field
 * and logs a posted event for the work id; the result value itself is ignored.
 */
package workthread.post

import io.reactivex.rxjava3.functions.Consumer

class PostWorkSuccessConsumer<T : Any>(private val viewModel: PostWorkThreadViewModel) :
    Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        viewModel.viewModel.isSending.value = false
        viewModel.viewModel.isEnabled.value = false
        viewModel.viewModel.inputText.value = ""
        viewModel.tracker.trackEvent(
            WorkThreadPostedEvent(viewModel.workId)
        )
    }
}
