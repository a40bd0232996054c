/*
 * Drives the login screen: a button click takes the address and password from LoginViewModel,
 * starts a Firebase email sign-in, and hands that task to AuthManager.reLogin. The reLogin
 * callbacks save the credentials, show a message and route onward, or report the error. setup must
 * run before any other method because view, navigator and viewModel are lateinit, and reading one
 * earlier throws.
 */
package net.garvalor.norlalia.ui.me.login

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.service.SettingService

class LoginPresenter(
    private val settingService: SettingService,
    private val authManager: AuthManager,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {
    private lateinit var view: LoginContract.View
    private lateinit var navigator: LoginContract.Navigator
    private lateinit var viewModel: LoginViewModel

    fun setup(
        view: LoginContract.View,
        navigator: LoginContract.Navigator,
        viewModel: LoginViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    fun onAttach() {
        // Logs one screen event per call, so a screen attached twice logs two events.
        analytics.logScreenEvent(Screen.Login())
        logger.d(TAG, "attach")
    }

    fun onDetach() {
        logger.d(TAG, "detach")
    }

    fun onClickLoginButton() {
        login(viewModel.mailAddress, viewModel.password)
    }

    // ログイン
    private fun login(email: String, password: String) {
        logger.d(TAG, "Login")
        // Setting Loading also notifies the bindings; only the failed branch of error puts it back
        // to None, and on success it stays Loading.
        viewModel.infoType = InfoView.Type.Loading
        val signIn: Task<AuthResult> = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        authManager.reLogin(signIn, object : AuthManager.LoginCallback {
            override fun successGetFirebaseToken(firebaseToken: String) {
                // メアドとパスワードを永続化する
                settingService.userId = 0
                settingService.userName = ""
                settingService.userProfileImageUrl = ""
                settingService.userHeaderImageUrl = ""
                settingService.mailAddress = email
                settingService.password = password
            }

            override fun successNorlaliaLogin(norlaliaToken: String) {
                view.showMessage(R.string.succeeded_to_login)
                navigator.showRouting()
            }

            override fun error(message: String, successGetFirebaseToken: Boolean) {
                // A failure after Firebase has already issued a token counts as success. For
                // example, error(msg, true) shows the success message and routes on, while
                // error(msg, false) clears the loading state and shows msg.
                if (successGetFirebaseToken) {
                    // Firebaseのログインは済んでおり自分のAPIからtokenの払い出しだけエラー
                    // とりあえずログインできたことにしてホーム画面を表示する
                    view.showMessage(R.string.succeeded_to_login)
                    navigator.showRouting()
                } else {
                    viewModel.infoType = InfoView.Type.None
                    view.showMessage(message)
                }
            }
        })
    }

    // パスワード再設定メール送信画面へ
    fun onClickForgetPasswordButton() {
        navigator.showResetPasswordScreen(viewModel.mailAddress)
    }

    companion object {
        const val TAG = "LoginPresenter"
    }
}
