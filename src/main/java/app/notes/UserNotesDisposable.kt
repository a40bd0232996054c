/*
 * Tears down a presenter when its composable leaves: detaches the view, disposes subscriptions,
 * unregisters it from the event bus.
 */
package app.notes

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class UserNotesDisposable(private val viewModel: UserNotesPresenter) : DisposableEffectResult {
    override fun dispose() {
        viewModel.view = null
        viewModel.disposables.clear()
        EventBus.getDefault().unregister(viewModel)
    }

}
