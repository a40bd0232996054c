/*
 * Auth listener for a debug account login. Errors and token arrival both clear isLoggingIn and
 * show a message through the view model's callback. onFailure instead leaves the flag as it is and
 * copies the account's mail and password into settings.
 */
package app.debug

import app.auth.AuthManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount

/**
 * 远程登录流程回调。
 *
 * 控制 isLoggingIn 状态，并为调试账号写入邮箱与密码设置。
 */
class LoginCallbacks(
    private val viewModel: NewCanvasViewModel,
    private val account: NorlaliaDebugAccount
) : AuthManager.AuthStateListener {
    override fun onError(errorMessage: String, removeToken: Boolean) {
        viewModel.state.isLoggingIn.value = false
        viewModel.callback?.showMessage(errorMessage)
    }

    override fun onToken(token: String) {
        viewModel.state.isLoggingIn.value = false
        viewModel.callback?.showMessage(viewModel.strings.getString(R.string.succeeded_to_login))
    }

    override fun onFailure(errorMessage: String) {
        viewModel.settings.mailAddress = account.mail
        viewModel.settings.password = account.password
    }
}
