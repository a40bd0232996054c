/*
 * Maps a grid index to that item's itemId for use as its stable key.
 */
package rennoto

class ItemIdFunction(
    private val viewModel: CatalogViewModel
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return viewModel.items[index].itemId
    }
}
