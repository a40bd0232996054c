/*
 * RxJava Consumer for a failed draw-list load that puts the info view into an error state offering
 * a retry.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.functions.Consumer

class LoadErrorConsumer<T>(
    private val selectDrawSizeViewModel: SelectDrawSizeViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable

        selectDrawSizeViewModel.viewModel.info.value =
            InfoView.InfoState.Error((t as? DomainException)?.message) {
                selectDrawSizeViewModel.loadDrawList()
            }
    }
}
