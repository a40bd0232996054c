package app.threads

import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.DisposableEffectResult

/**
 * Detaches the presenter from the page when the page leaves the composition.
 */
class ViewModelDisposer(
    val viewModel: WorkDetailPresenter,
) : DisposableEffectResult {
    override fun dispose() {
        // Cleared first, so callbacks arriving later find no view and do nothing.
        viewModel.view = null
        viewModel.disposables.clear()
        EventBus.getDefault().unregister(viewModel)
    }
}
