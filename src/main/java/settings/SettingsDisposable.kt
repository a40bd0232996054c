/*
 * Cleanup for when the settings page leaves composition: it detaches the view and then cancels the
 * presenter's pending Rx work.
 */
package settings

import androidx.compose.runtime.DisposableEffectResult

class SettingsDisposable(
    private val presenter: SettingsPresenter
): DisposableEffectResult {
    override fun dispose() {
        // EffectをCleanUpする
        presenter.view = null
        presenter.disposables.dispose()
    }
}
