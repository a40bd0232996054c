/*
 * Undoes the presenter's composition setup: clears its navigator and disposables, then unregisters
 * it from EventBus.
 */
package timeline2

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class PresenterDisposable(val presenter: TimelineViewModel) : DisposableEffectResult {
    override fun dispose() {
        presenter.navigator = null
        presenter.disposables.clear()
        EventBus.getDefault().unregister(presenter)
    }
}
