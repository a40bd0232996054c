/*
 * Clears the presenter's Rx subscriptions when a Compose DisposableEffect leaves composition.
 */
package app.solnonix

import androidx.compose.runtime.DisposableEffectResult

class PresenterDisposable(private val presenter: SolnoNixPresenter) : DisposableEffectResult {
    override fun dispose() {
        presenter.compositeDisposable.clear()
    }
}
