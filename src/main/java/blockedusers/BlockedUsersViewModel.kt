/*
 * Holds observable list rows, an info state, and a blocking flag that starts true until the
 * presenter overwrites it.
 */
package blockedusers

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class BlockedUsersViewModel {
    val users = MutableLiveData<List<CellSizeProvider>>()
    val infoState = MutableLiveData<InfoView.InfoState>()
    val canBlock = MutableLiveData(true)
}
