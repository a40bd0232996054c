/*
 * Runs when the page leaves composition: it drops the error listener and disposes any pending post
 * subscriptions.
 */
package workthread.post

import androidx.compose.runtime.DisposableEffectResult

class PostWorkThreadDisposable(private val viewModel: PostWorkThreadViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        viewModel.errorListener = null
        viewModel.compositeDisposable.clear()
    }
}
