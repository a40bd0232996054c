/*
 * RxJava Consumer that stores a loaded draw list in the shared state and hides the info view.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.functions.Consumer

class DrawListLoadedConsumer<T>(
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
