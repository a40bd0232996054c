/*
 * Holds the list and info-view LiveData that the presenter writes and the fragment observes,
 * starting empty and hidden.
 */
package notification

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

class NotificationState {
    val notifications = MutableLiveData<List<CellSizeProvider>>(emptyList())
    val infoState = MutableLiveData<InfoState>(InfoState.HiddenState)
}
