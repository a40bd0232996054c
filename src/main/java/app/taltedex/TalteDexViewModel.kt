/*
 * Holds the screen's observable state: the list rows, the info view state and the notice flag. The
 * flag starts true until the presenter sets it.
 */
package app.taltedex

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class TalteDexViewModel {
    val users = MutableLiveData<List<CellSizeProvider>>()
    val infoState = MutableLiveData<InfoView.InfoState>()
    val showNotice = MutableLiveData(true)
}
