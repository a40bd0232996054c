/*
 * Holds the observable row list and the info view state for the user event list.
 */
package app.userevent.list

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class UserEventListState {
    val items = MutableLiveData<List<CellSizeProvider>>()
    val info = MutableLiveData<InfoView.InfoState>()
}
