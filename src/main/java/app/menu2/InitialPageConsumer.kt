/*
 * Receives the first page of palettes on the main thread and clears the controller's initialized
 * flag. It adds the palettes to selectedItems so clicks can find them, stores the next paging key,
 * and replaces the shown items with freshly built ones. Because items are replaced rather than
 * appended, the list starts over from this page.
 */
package app.menu2

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import io.reactivex.rxjava3.functions.Consumer

class InitialPageConsumer(

    private val controller: MenuController,

) : Consumer<Triple<List<Palette>, PagingKey, Boolean>> {

    override fun accept(value: Triple<List<Palette>, PagingKey, Boolean>) {
        val (palettes, pagingKey, purchased) = value

        controller.initialized = false

        controller.selectedItems.addAll(palettes)
        controller.pagingKey = pagingKey
        controller.viewModel.items.setValue(
            controller.itemFactory.createItems(
                palettes,
                pagingKey,
                purchased,
                false,
            )
        )
    }
}
