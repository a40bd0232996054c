/*
 * Handles form input and the save request: edits write straight into the shared form state. Saving
 * calls protectAccount on an IO thread and delivers the result on the main thread to the success
 * or error consumer.
 */
package norlalia.sns.createaccount

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.auth.AuthManager
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CreateAccountPageViewModel(
    val viewModel: CreateAccountFormViewModel,
    val resources: ResourceProvider,
    val accountRepository: AuthManager,
    val events: AnalyticsTracker
) : ViewModel() {

    /**
     * Set by the page on launch and cleared on dispose; results that arrive while it is null show
     * nothing.
     */
    var listener: CreateAccountListener? = null

    val disposables = CompositeDisposable()

    fun onMailAddressTextChanged(text: String) {
        viewModel.email.value = text
    }

    fun onPasswordTextChanged(text: String) {
        viewModel.password.value = text
    }

    fun onClickSave() {
        viewModel.isLoading.value = true
        val email = viewModel.email.value
        val password = viewModel.password.value
        val disposable = accountRepository.protectAccount(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProtectAccountSuccessConsumer(this), ProtectAccountErrorConsumer(this))
        // Kept so that the dispose step can cancel a request still in flight.
        disposables.add(disposable)
    }
}
