/*
 * Ends loading and shows the exception's message when it is a DomainException. Any other error, or
 * a DomainException with a null message, shows the unknown-error string instead.
 */
package norlalia.sns.createaccount

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ProtectAccountErrorConsumer(
    val viewModel: CreateAccountPageViewModel,
): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.viewModel.isLoading.value = false
        viewModel.listener?.showMessage(
            (it as? DomainException)?.message ?: viewModel.resources.getString(
                R.string.unknown_error
            ))
    }
}
