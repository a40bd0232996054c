/*
 * Holds the login screen's logic. It stores input in the shared TagSearchState and runs email and
 * password sign-in through FirebaseAuth. The result goes to IdTokenFetchListener with a
 * LoginCallback, which reports back through navigator, prefs and resources.
 */
package app.search.tag

import androidx.lifecycle.ViewModel
import app.auth.AuthManager
import app.auth.IdTokenFetchListener
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

class LoginViewModel(
    val viewModel: TagSearchState,
    val prefs: AppSettings,
    val resources: ResourceProvider,
    val authenticator: AuthManager,
    val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * LoginPage sets this after composition and LoginDisposableEffect clears it, so every use goes
     * through a null-safe call.
     */
    var navigator: LoginNavigator? = null

    init {
        // Decides ad visibility once, when the view model is created.
        viewModel.isEnabled.value = !prefs.isAdFree
    }

    fun onMailAddressTextChanged(s: String) {
        viewModel.query.value = s
    }

    fun onPasswordTextChanged(s: String) {
        viewModel.draft.value = s
    }

    fun onClickLogin() {
        // Raised before the request so the loading overlay appears; LoginCallback lowers it on the
        // failed onError path.
        viewModel.isSubmitting.value = true
        val email = viewModel.query.value
        val password = viewModel.draft.value
        FirebaseAuth.getInstance()
            .signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(IdTokenFetchListener(
                authenticator, LoginCallback(this, email, password)
            ) as OnCompleteListener<AuthResult>)
    }

    fun onClickForgetPassword() {
        navigator?.showForgetPassword(viewModel.query.value)
    }
}
