package app.userevent.list

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.ViewType

data class UserEventViewModel(
    val id: Int,
    val imageUrl: String,
    val title: String,
    override val viewType: ViewType = ViewType.USER_EVENT
) : ItemViewModel {
    /**
     * Takes one of the grid's three columns, so events sit three to a row.
     */
    override val spanSize: Int
        get() = 1
}
