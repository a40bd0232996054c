/*
 * Runs when the page leaves composition: it detaches the view and cancels pending requests.
 */
package userblock

import androidx.compose.runtime.DisposableEffectResult

class PresenterDisposable(
    private val presenter: UserBlockPresenter,
) : DisposableEffectResult {
    override fun dispose() {
        presenter.view = null
        // `clear()` disposes the current subscriptions but leaves the container usable, so later
        // requests can still be added.
        presenter.disposables.clear()
    }
}
