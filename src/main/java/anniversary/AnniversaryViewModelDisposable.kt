/*
 * Reverses AnniversaryPage's setup on leaving composition: detaches the view, unregisters from the
 * event bus and disposes subscriptions.
 */
package anniversary

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class AnniversaryViewModelDisposable(val viewModel: AnniversaryPresenter) : DisposableEffectResult {

    override fun dispose() {
        viewModel.view = null
        EventBus.getDefault().unregister(viewModel)
        viewModel.disposables.clear()
    }
}
