/*
 * Leaving composition unregisters the presenter from EventBus and disposes its
 * compositeDisposable, in that order.
 */
package textbutton

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class CreateNewDrawPresenterDisposable(val presenter: CreateNewDrawPresenter) : DisposableEffectResult {
    override fun dispose() {
        EventBus.getDefault().unregister(presenter)
        presenter.compositeDisposable.dispose()
    }
}
