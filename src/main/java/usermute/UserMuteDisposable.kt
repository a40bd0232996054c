/*
 * Detaches the presenter's view and cancels its pending requests when the page leaves composition.
 */
package usermute

import androidx.compose.runtime.DisposableEffectResult

class UserMuteDisposable(private val presenter: UserMutePresenter) :
    DisposableEffectResult {

  override fun dispose() {
    presenter.view = null
    presenter.disposables.clear()
  }
}
