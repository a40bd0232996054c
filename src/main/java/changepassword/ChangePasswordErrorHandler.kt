/*
 * Handles a failed password update by clearing the loading flag and passing the error message,
 * possibly null, to any attached listener.
 */
package changepassword

import io.reactivex.rxjava3.functions.Consumer

class ChangePasswordErrorHandler(
    private val viewModel: ChangePasswordViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        with(viewModel) {
            this.viewModel.loading.value = false
            listener?.showError(error.message)
        }
    }
}
