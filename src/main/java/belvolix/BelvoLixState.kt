/*
 * Two LiveData holders that the presenter writes: the grid cells and the info view state.
 */
package belvolix

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class BelvoLixState {
    val items = MutableLiveData<List<CellSizeProvider>>()
    val info = MutableLiveData<InfoView.InfoState>()
}
