package app.userevent.list

import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

data class UserEventViewModel(
    val id: Int,
    val imageUrl: String,
    val title: String,
) : CellSizeProvider {
    /**
     * Takes one of the grid's three columns, so events sit three to a row.
     */
    override fun getViewType(): Int = 1

    /** Read by UserEventAdapter as view type 20, the event cell. */
    override fun getCellHeight(): Int = 21
}
