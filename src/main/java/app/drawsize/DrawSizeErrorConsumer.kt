/*
 * Handles a failed RxJava 3 operation by hiding the info view and asking the view to show an
 * error.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class DrawSizeErrorConsumer<T : Any>(
    private val selectDrawSizeViewModel: SelectDrawSizeViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable

        selectDrawSizeViewModel.viewModel.info.value = InfoView.InfoState.HiddenState

        // Only a DomainException supplies its message; any other Throwable passes null, which the
        // dialog's showError replaces with its unknown-error text.
        selectDrawSizeViewModel.view.showError((t as? DomainException)?.message)
    }
}
