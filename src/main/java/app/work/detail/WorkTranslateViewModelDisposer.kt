/*
 * Runs when the page leaves composition: drops the activity and listener references, then disposes
 * pending subscriptions while keeping the container reusable.
 */
package app.work.detail

import androidx.compose.runtime.DisposableEffectResult

internal class WorkTranslateViewModelDisposer(private val viewModel: WorkTranslateViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.activity = null
        viewModel.listener = null
        viewModel.compositeDisposable.clear()
    }
}
