/*
 * When the page leaves composition, this drops the page's listener and disposes pending
 * subscriptions, so results no longer reach the page.
 */
package norlalia.sns.createaccount

import androidx.compose.runtime.DisposableEffectResult

class CreateAccountDisposable(
    val viewModel: CreateAccountPageViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.listener = null
        viewModel.disposables.clear()
    }
}
