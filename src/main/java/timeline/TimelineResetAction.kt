/*
 * Runs when the owning DisposableEffect is disposed: it drops the presenter's detail holder,
 * clears its disposables, and unregisters it from the default EventBus.
 */
package timeline

import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.DisposableEffectResult

internal class TimelineResetAction(private val presenter: TimelinePresenter) : DisposableEffectResult {
    override fun dispose() {
        presenter.detailHolder = null
        presenter.disposables.clear()
        EventBus.getDefault().unregister(presenter)
    }
}
