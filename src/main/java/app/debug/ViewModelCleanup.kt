/*
 * Compose disposal hook that detaches the screen from NewCanvasViewModel and cancels its pending
 * subscriptions.
 */
package app.debug

import androidx.compose.runtime.DisposableEffectResult

/**
 * 清除 [NewCanvasViewModel] 的回调并释放其订阅。
 */
class ViewModelCleanup(
    private val viewModel: NewCanvasViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // 销毁时清除回调并释放订阅
        viewModel.callback = null
        // clear, unlike dispose, leaves the composite usable for later subscriptions.
        viewModel.compositeDisposable.clear()
    }
}
