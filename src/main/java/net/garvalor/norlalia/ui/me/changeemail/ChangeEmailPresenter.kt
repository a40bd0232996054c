/*
 * Drives the email change. On construction it fills the view model's current email from settings.
 * On a button press it sends the new address to AuthService, showing loading and disabling the
 * button while the request runs. Results are observed on the main thread: success shows a toast
 * and closes the view, while failure restores the idle state and shows the error. The subscription
 * is held in one CompositeDisposable, which onDetach clears.
 */
package net.garvalor.norlalia.ui.me.changeemail

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.service.SettingService

class ChangeEmailPresenter(
    private val viewInput: ChangeEmailViewInput,
    private val viewModel: ChangeEmailViewModel,
    private val authService: AuthService,
    private val analytics: NorlaliaAnalytics,
    settingService: SettingService
) {
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        viewModel.currentEmail.value = settingService.mailAddress
    }

    fun onAttach() {
        analytics.logScreenEvent(Screen.ChangeEmail())
    }

    fun onDetach() {
        // clear disposes pending requests so callbacks never reach a destroyed activity, yet
        // leaves the container usable for later adds.
        disposables.clear()
    }

    fun onClickChangeEmailButton() {
        // Null or empty input does nothing: no loading state and no request.
        if (viewModel.newEmailString.isEmpty()) {
            return
        }

        viewModel.infoType.value = InfoView.Type.Loading
        // Disabled to block duplicate submissions while a request is in flight; only the error
        // path turns it back on.
        viewModel.isEnabledChangePasswordButton.value = false

        disposables.add(
            authService.changeEmail(viewModel.newEmailString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewInput.successToChangeEmail()
                    // Loading is not reset on success because the screen closes.
                    viewInput.finish()
                }) {
                    viewModel.infoType.value = InfoView.Type.None
                    viewModel.isEnabledChangePasswordButton.value = true
                    viewInput.showErrorMessage(it.message)
                }
        )
    }
}
