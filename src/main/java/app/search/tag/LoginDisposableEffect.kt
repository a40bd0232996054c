/*
 * Clears the view model's navigator when the login page leaves composition.
 */
package app.search.tag

import androidx.compose.runtime.DisposableEffectResult

class LoginDisposableEffect(private val viewModel: LoginViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.navigator = null
    }
}
