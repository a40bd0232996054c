/*
 * Handles the change-email form. It fills the shared UI state from the settings, records the typed
 * text, and sends the update request, closing the screen on success or hiding the info and
 * reporting the error on failure.
 */
package changeemail

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChangeEmailViewModel(
    val viewModel: ChangeEmailViewModel2,
    private val authRepository: AuthRepository,
    appSettings: AppSettings
) : ViewModel() {
    val disposables = CompositeDisposable()

    var navigator: ChangeEmailNavigator? = null

    var onFinish: (() -> Unit)? = null

    init {
        viewModel.currentEmail.value = appSettings.mailAddress
        viewModel.showAds.value = !appSettings.isAdFree
    }

    fun onMailAddressChanged(text: String) {
        viewModel.newEmail.value = text
    }

    fun onClickChangeEmail() {
        // An empty address sends nothing and changes no state.
        if (viewModel.newEmail.value.isEmpty()) return
        // showInfo is set before the request goes out and is cleared only on failure.
        viewModel.showInfo.value = true
        disposables.add(
            authRepository.updateEmail(viewModel.newEmail.value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    navigator?.onBack()
                    onFinish?.invoke()
                }) {
                    viewModel.showInfo.value = false
                    navigator?.showError(it.message)
                }
        )
    }
}
