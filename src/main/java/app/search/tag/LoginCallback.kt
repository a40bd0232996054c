/*
 * Handles the outcome of a sign-in attempt for LoginViewModel and reports through its navigator,
 * resources and prefs. onError with success true and onToken both show the success message and go
 * home. onError with success false lowers isSubmitting and shows the message.
 */
package app.search.tag

import app.auth.AuthManager
import net.garvalor.norlalia.R

class LoginCallback(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String
) : AuthManager.AuthStateListener {
    override fun onError(message: String, success: Boolean) {
        if (success) {
            // The navigator is a safe call because it is null once the page is disposed, so a late
            // result does nothing.
            viewModel.navigator?.showMessage(
                viewModel.resources.getString(R.string.succeeded_to_login)
            )
            viewModel.navigator?.navigateToHome()
        } else {
            // Only this branch clears isSubmitting, which hides the loading overlay.
            viewModel.viewModel.isSubmitting.value = false
            viewModel.navigator?.showMessage(message)
        }
    }

    override fun onToken(token: String) {
        viewModel.navigator?.showMessage(
            viewModel.resources.getString(R.string.succeeded_to_login)
        )
        viewModel.navigator?.navigateToHome()
    }

    /**
     * Resets the stored user id and profile fields and keeps the email and password that were
     * typed; it neither navigates nor shows a message.
     */
    override fun onFailure(message: String) {
        viewModel.prefs.userId = 0
        viewModel.prefs.userName = ""
        viewModel.prefs.userProfileImageUrl = ""
        viewModel.prefs.userHeaderImageUrl = ""
        viewModel.prefs.mailAddress = email
        viewModel.prefs.password = password
    }
}
