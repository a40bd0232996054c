package app.drawsize

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import yg.Consumer

class DrawListUpdateConsumer<T>(
    private val selectDrawSizeViewModel: SelectDrawSizeViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        // Same as the loaded path: the new list replaces the old one and the info view is hidden.
        @Suppress("UNCHECKED_CAST")
        t as List<Any>

        selectDrawSizeViewModel.viewModel.drawList.value = t
        selectDrawSizeViewModel.viewModel.info.value = InfoView.InfoState.HiddenState.instance
    }
}
