/*
 * Ends the presenter's tie to the page: it clears its view, cancels its pending subscriptions and
 * unregisters it from EventBus.
 */
package altaza

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class AltaZaDisposable(
    val viewModel: AltaZaPresenter
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.view = null
        viewModel.disposables.clear()
        EventBus.getDefault().unregister(viewModel)
    }
}
