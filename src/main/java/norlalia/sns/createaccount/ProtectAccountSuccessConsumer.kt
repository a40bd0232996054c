/*
 * On success, shows the success message and then closes the screen through the listener; the
 * emitted String value is not used.
 */
package norlalia.sns.createaccount

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class ProtectAccountSuccessConsumer(
    val viewModel: CreateAccountPageViewModel,
): Consumer<String> {
    override fun accept(it: String) {
        viewModel.listener?.showMessage(viewModel.resources.getString(R.string.protect_account_successful))
        viewModel.listener?.finish()
    }
}
