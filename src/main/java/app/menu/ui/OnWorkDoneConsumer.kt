/*
 * Closes the attached menu view once deletion emits, ignoring the emitted value.
 */
package app.menu.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * ThreadRepliesLoaderでスレッドの削除が完了したときに呼ばれる関数
 */
class OnWorkDoneConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<Any> {
    override fun accept(work: Any) {
        viewModel.view?.dismiss()
    }
}
