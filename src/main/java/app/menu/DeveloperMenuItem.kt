package app.menu

import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class DeveloperMenuItem : CellSizeProvider {
    override val spanSize = 1
    /**
     * The adapter picks its holder from this type's ordinal, not from the class.
     */
    override val viewType = AdapterItemViewType.NEW_DRAW
}
