package section

import androidx.annotation.StringRes
import grid.ItemViewModel
import java.util.UUID

/** A titled row of a grid that heads the items after it; section is the title's string. */
class SectionItem(
    @StringRes val section: Int,
    override val itemId: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    // The row takes the whole width of the grid.
    override val viewType: Int = 3
}
