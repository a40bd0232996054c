/*
 * RxJava 3 Consumer that replaces the draw list in the shared state with an updated one and hides
 * the info view.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class DrawListUpdateConsumer<T : Any>(
    private val selectDrawSizeViewModel: SelectDrawSizeViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        // The value must be a List of NorlaliaDrawSize; the cast checks only that it is a List.
        @Suppress("UNCHECKED_CAST")
        t as List<NorlaliaDrawSize>

        selectDrawSizeViewModel.viewModel.drawList.value = t
        selectDrawSizeViewModel.viewModel.info.value = InfoView.InfoState.HiddenState
    }
}
