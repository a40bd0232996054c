/*
 * Drives login. On a button click it reads the credentials from the shared view model, shows
 * loading and starts a Firebase email-and-password sign-in. AuthManager.reLogin takes that task
 * and reports back through a callback. When a Firebase token is obtained, cached user details are
 * cleared and the new credentials are stored. On final success, or on an error after the token was
 * obtained, the view shows success and navigation moves to routing. setup must run before any
 * click, because view, navigator and viewModel are lateinit.
 */
package net.garvalor.norlalia.login

import com.google.firebase.auth.FirebaseAuth

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.set
import net.garvalor.norlalia.view.InfoView

class LoginPresenter(
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) : LoginContract.Presenter {
    companion object {
        const val TAG = "LoginPresenter"
    }

    private lateinit var view: LoginContract.View
    private lateinit var navigator: LoginContract.Navigator
    private lateinit var viewModel: LoginViewModel

    override fun setup(
        view: LoginContract.View,
        navigator: LoginContract.Navigator,
        viewModel: LoginViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    override fun onAttach() {
        logger.d(TAG, "onAttach")
    }

    override fun onDetach() {
        logger.d(TAG, "onDetach")
    }

    override fun onClickLoginButton() {
        val mailAddress = viewModel.mailAddress
        val password = viewModel.password
        login(mailAddress, password)
    }

    private fun login(email: String, password: String) {
        logger.d(TAG, "Login")

        // Loading state stays set until the error branch resets it to None; the success paths
        // leave it as it is.
        viewModel.infoType = InfoView.Type.Loading()

        // Firebaseアカウントでログイン
        val task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        AuthManager.reLogin(task, object : AuthManager.LoginCallback {
            override fun successGetFirebaseToken(token: String) {
                // Drops cached user fields from any earlier account, then stores the new mail
                // address and password for later re-login.
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_ID)
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_NAME)
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_PROFILE_IMAGE_URL)
                NorlaliaPreferenceHelper.pref.set(NorlaliaPreferenceKey.MAIL_ADDRESS, email)
                NorlaliaPreferenceHelper.pref.set(NorlaliaPreferenceKey.PASSWORD, password)
            }

            override fun successNorlaliaLogin(token: String) {
                // ログイン処理成功
                view.showMessage(R.string.succeeded_to_login)
                navigator.showRouting()
            }

            override fun error(message: String, successGetFirebaseToken: Boolean) {
                // An error after the Firebase token was obtained still counts as a successful
                // login, with the same message and navigation as successNorlaliaLogin. Otherwise
                // loading is cleared and the callback's message is shown as is.
                if (successGetFirebaseToken) {
                    // ログイン処理成功
                    view.showMessage(R.string.succeeded_to_login)
                    navigator.showRouting()
                } else {
                    // ログイン処理失敗
                    viewModel.infoType = InfoView.Type.None()
                    view.showMessage(message)
                }
            }
        })
    }
}
