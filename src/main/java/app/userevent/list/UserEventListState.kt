package app.userevent.list

import androidx.lifecycle.b0_2
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * Holds the rows for the list and the state for its info view.
 */
class UserEventListState {
    val items = b0_2<List<CellSizeProvider>>()
    val info = b0_2<InfoView.InfoState>()
}
