/*
 * Sends a new password to AuthService and manages the screen state around that request. Its
 * collaborators arrive through setup, not the constructor, so setup must come before
 * onClickChangePasswordButton. While a request runs, the view model shows loading and the button
 * is disabled. Success reports through the view and finishes through the navigator; failure
 * restores the idle state and shows the message. onDetach clears the pending subscription.
 */
package net.garvalor.norlalia.ui.me.changepassword

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.component.InfoView

/**
 * パスワード変更画面のPresenter
 */
class ChangePasswordPresenter(
    private val authService: AuthService,
    private val analytics: NorlaliaAnalytics
) {

    /**
     * Reading any of these three before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ChangePasswordContract.View
    private lateinit var navigator: ChangePasswordContract.Navigator
    private lateinit var viewModel: ChangePasswordViewModel

    private val disposables = CompositeDisposable()

    fun setup(
        view: ChangePasswordContract.View,
        navigator: ChangePasswordContract.Navigator,
        viewModel: ChangePasswordViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    fun onAttach() {
        analytics.logScreenEvent(Screen.ChangePassword())
    }

    fun onDetach() {
        disposables.clear()
    }

    fun onClickChangePasswordButton() {
        // An empty or null password sends nothing and leaves the state unchanged.
        if (viewModel.newPasswordString.isEmpty()) {
            return
        }

        viewModel.infoType.value = InfoView.Type.Loading
        // Blocks repeat taps until the request ends; only the error path re-enables it.
        viewModel.isEnabledChangePasswordButton.value = false

        disposables.add(
            authService.changePassword(viewModel.newPasswordString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.successToChangePassword()
                    // Loading is left on because the screen closes.
                    navigator.finish()
                }) {
                    viewModel.infoType.value = InfoView.Type.None
                    viewModel.isEnabledChangePasswordButton.value = true
                    view.showErrorMessage(it.message)
                }
        )
    }
}
