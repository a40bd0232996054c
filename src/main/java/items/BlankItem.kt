package items

import grid.ItemViewModel
import java.util.UUID

/** An empty cell of a grid: RenderItem draws nothing for it. */
class BlankItem(
    override val itemId: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    override val viewType: Int = 1
}
