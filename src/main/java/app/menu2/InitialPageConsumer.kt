package app.menu2

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import yg.c_2

class InitialPageConsumer(

    private val viewModel: MenuController,

) : c_2<Triple<List<Palette>, PagingKey, Boolean>> {

    /**
     * Unlike PagingResultConsumer, this replaces items outright and does not need an existing
     * list.
     */
    override fun accept(value: Triple<List<Palette>, PagingKey, Boolean>) {
        val (palettes, pagingKey, purchased) = value

        viewModel.initialized = false

        // Item clicks look palettes up by id in selectedItems, so a palette is selectable only
        // once it is added here.
        viewModel.selectedItems.addAll(palettes)
        viewModel.pagingKey = pagingKey
        viewModel.viewModel.items.k(
            viewModel.itemFactory.createItems(
                palettes,
                pagingKey,
                purchased,
                false,
            )
        )
    }
}
