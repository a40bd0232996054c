/*
 * DisposableEffect result that calls the presenter's onDispose when the effect leaves composition.
 */
package savesize

import androidx.compose.runtime.DisposableEffectResult

internal class PresenterDisposable(private val presenter: SelectSaveImageSizePresenter) : DisposableEffectResult {
    override fun dispose() {
        presenter.onDispose()
    }
}
