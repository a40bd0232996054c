package app.work.detail

import androidx.compose.runtime.DisposableEffectResult

internal class PresenterDisposer(private val presenter: WorkTranslateViewModel) : DisposableEffectResult {
    /**
     * Drops the activity and listener references so the view model does not keep the finished
     * screen.
     */
    override fun dispose() {
        presenter.activity = null
        presenter.listener = null
        presenter.compositeDisposable.clear()
    }
}
