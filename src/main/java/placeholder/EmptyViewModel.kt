package placeholder

import grid.ItemViewModel
import java.util.UUID

/** A list item that shows nothing, for item types that have no view of their own. */
class EmptyViewModel(
    override val itemId: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    override val viewType: Int = 0
}
