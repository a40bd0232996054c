/*
 * Clears the view model's listener on dispose, so later results reach no page.
 */
package changepassword

import androidx.compose.runtime.DisposableEffectResult

class ChangePasswordDisposable(
    private val viewModel: ChangePasswordViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.listener = null
    }
}
