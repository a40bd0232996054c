package app.debug

import s0.t0_2

/**
 * 清除 [NewCanvasViewModel] 的回调并释放其订阅。
 */
class ViewModelCleanup(
    private val viewModel: NewCanvasViewModel
) : t0_2 {
    /**
     * After this, every callback?. call in the ViewModel and its handlers does nothing.
     */
    override fun b() {
        // 销毁时清除回调并释放订阅
        viewModel.callback = null
        viewModel.disposables.e()
    }
}
