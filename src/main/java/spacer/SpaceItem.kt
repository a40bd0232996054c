package spacer

import grid.ItemViewModel
import java.util.UUID

/** A blank gap of [height] dp between the items of a list. */
class SpaceItem(
    val height: Int,
    override val itemId: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    // Like AdGridItem, the view type is the span: a gap takes the whole row.
    override val viewType: Int = 3
}
