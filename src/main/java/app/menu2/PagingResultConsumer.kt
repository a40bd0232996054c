package app.menu2

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import io.reactivex.rxjava3.functions.Consumer

class PagingResultConsumer(

    private val viewModel: MenuController,

    ) : Consumer<Triple<List<Palette>, PagingKey, Boolean>> {

    override fun accept(value: Triple<List<Palette>, PagingKey, Boolean>) {
        val (palettes, pagingKey, purchased) = value

        // The flag is cleared first, so later scrolls can load again even when the page below is
        // dropped.
        viewModel.initialized = false

        // If items holds no value, the page is discarded and pagingKey is left unchanged.
        viewModel.viewModel.items.value?.let {
            viewModel.selectedItems.addAll(palettes)
            viewModel.pagingKey = pagingKey
            viewModel.viewModel.items.setValue(
                it + viewModel.itemFactory.createItemsFrom(
                    it.size,
                    palettes,
                    pagingKey,
                    purchased,
                    false,
                )
            )
        }
    }
}
