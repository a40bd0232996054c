package app.search.tag

import androidx.lifecycle.ViewModel
import app.auth.AuthManager
import app.auth.IdTokenFetchListener
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import com.google.firebase.auth.FirebaseAuth

class LoginViewModel(
    val viewModel: TagSearchState,
    val prefs: AppSettings,
    val resources: ResourceProvider,
    val authenticator: AuthManager,
    val analytics: AnalyticsTracker
) : ViewModel() {

    var navigator: LoginNavigator? = null

    init {
        viewModel.isEnabled = !prefs.isAdFree()
    }

    fun onMailAddressTextChanged(s: String) {
        viewModel.query = s
    }

    fun onPasswordTextChanged(s: String) {
        viewModel.draft = s
    }

    fun onClickLogin() {
        viewModel.isSubmitting.value = true
        val email = viewModel.query
        val password = viewModel.draft
        FirebaseAuth.getInstance()
            .signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(IdTokenFetchListener(
                authenticator, LoginCallback(this, email, password)
            ))
    }

    fun onClickForgetPassword() {
        navigator?.showForgetPassword(viewModel.query)
    }
}
