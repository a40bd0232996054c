/*
 * Appends a further page of palettes and clears the initialized flag. Only if the items list
 * already holds a value, it adds the palettes to selectedItems, stores the new paging key and
 * appends the newly built items.
 */
package app.menu2

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import io.reactivex.rxjava3.functions.Consumer

class PagingResultConsumer(

    private val controller: MenuController,

    ) : Consumer<Triple<List<Palette>, PagingKey, Boolean>> {

    override fun accept(value: Triple<List<Palette>, PagingKey, Boolean>) {
        val (palettes, pagingKey, purchased) = value

        controller.initialized = false

        // New items are built starting at the current size. With 20 items shown, the first new
        // item is built at index 20. If items is null, the whole page is dropped, including its
        // paging key.
        controller.viewModel.items.value?.let {
            controller.selectedItems.addAll(palettes)
            controller.pagingKey = pagingKey
            controller.viewModel.items.setValue(
                it + controller.itemFactory.createItemsFrom(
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
