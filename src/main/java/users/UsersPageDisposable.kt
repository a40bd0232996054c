/*
 * Undoes UsersPage's setup when it leaves composition: detaches the view, clears pending
 * subscriptions and unregisters the presenter from EventBus.
 */
package users

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

internal class UsersPageDisposable(private val viewModel: UsersPresenter) : DisposableEffectResult {
    override fun dispose() {
        viewModel.view = null
        viewModel.compositeDisposable.clear()
        EventBus.getDefault().unregister(viewModel)
    }
}
