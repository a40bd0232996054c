/*
 * Maps a list position to the itemId of the presenter's item there.
 */
package timeline

internal class ItemHeightProvider(private val presenter: PostListViewModel) : (Int) -> Any {
    override operator fun invoke(position: Int): Any = presenter.items[position].itemId
}
