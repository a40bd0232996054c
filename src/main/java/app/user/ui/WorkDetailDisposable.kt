/*
 * Compose disposal hook that detaches the presenter: it unregisters it from the default EventBus,
 * clears its subscriptions and drops the view reference.
 */
package app.user.ui

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

internal class WorkDetailDisposable(
    private val presenter: WorkDetailPresenter,
) : DisposableEffectResult {

    override fun dispose() {
        EventBus.getDefault().unregister(presenter)
        presenter.disposables.clear()
        presenter.view = null
    }

}
