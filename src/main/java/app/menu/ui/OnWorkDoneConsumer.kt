package app.menu.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

/**
 * ThreadRepliesLoaderでスレッドの削除が完了したときに呼ばれる関数
 */
class OnWorkDoneConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<NorlaliaWork> {
    /**
     * The returned work is ignored. This only closes the menu if a view is still attached.
     */
    override fun accept(work: NorlaliaWork) {
        viewModel.view?.dismiss()
    }
}
