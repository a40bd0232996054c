/*
 * On disposal, detaches the presenter's view, clears its composite disposable and unregisters it
 * from the default EventBus.
 */
package app.userevent

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

class PresenterDisposable(val presenter: UserEventDetailPresenter) : DisposableEffectResult {
    override fun dispose() {
        presenter.view = null
        presenter.compositeDisposable.clear()
        EventBus.getDefault().unregister(presenter)
    }
}
