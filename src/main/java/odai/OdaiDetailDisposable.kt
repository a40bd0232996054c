/*
 * On dispose, clears the presenter's disposables and detaches its join listener.
 */
package odai

import androidx.compose.runtime.DisposableEffectResult

class OdaiDetailDisposable(private val presenter: OdaiPresenter) :
    DisposableEffectResult {

    override fun dispose() {
        presenter.disposables.clear()
        presenter.listener = null
    }
}
