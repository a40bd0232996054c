/*
 * Cleanup run when the purchase page leaves composition: disposes its subscriptions and detaches
 * the listener.
 */
package premium

import androidx.compose.runtime.DisposableEffectResult

class PremiumPurchaseDisposableEffect(
    private val viewModel: PremiumPurchaseViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.disposables.clear()
        viewModel.listener = null
    }
}
