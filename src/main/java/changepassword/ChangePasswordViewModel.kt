/*
 * Drives the change-password flow by writing into the shared ChangePasswordUiState. Keystrokes go
 * into password, and a click sets loading and subscribes to the repository's password update.
 * Success calls the listener's onSaved, and failure goes to ChangePasswordErrorHandler.
 * Subscriptions stay in disposables until onCleared.
 */
package changepassword

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChangePasswordViewModel(
    val viewModel: ChangePasswordUiState,
    private val authRepo: AuthRepository,
    val tracker: AnalyticsTracker,
    appSettings: AppSettings
) : ViewModel() {
    val disposables = CompositeDisposable()

    var listener: ChangePasswordListener? = null

    init {
        with(viewModel) {
            // Read once at construction; an ad-free setting hides both banners.
            showAds.value = !appSettings.isAdFree
        }
    }

    fun onPasswordTextChanged(text: String) {
        viewModel.password.value = text
    }

    fun onClickChangePasswordButton() {
        viewModel.loading.value = true
        // Callbacks are moved to the main thread because they update Compose state and the
        // listener.
        disposables.add(
            authRepo.updatePassword(viewModel.password.value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listener?.onSaved() },
                    ChangePasswordErrorHandler(this@ChangePasswordViewModel)
                )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
