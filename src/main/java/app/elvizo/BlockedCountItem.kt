package app.elvizo

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class BlockedCountItem(label: String) : CellSizeProvider {
    val label = label

    /**
     * Differs from BlockedUserItem's 19, so each row kind keeps its own type.
     */
    override val viewType = 20

    override val spanCount: Int
        get() = 1
}
