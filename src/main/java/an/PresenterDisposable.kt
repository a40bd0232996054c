/*
 * Undoes the page's presenter setup when the composition leaves: it drops the view, clears pending
 * subscriptions and unregisters from EventBus.
 */
package an

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class PresenterDisposable(
    private val presenter: SearchResultTagWorksPresenter,
) : DisposableEffectResult {
    override fun dispose() {
        presenter.view = null
        presenter.compositeDisposable.clear()
        EventBus.getDefault().unregister(presenter)
    }
}
