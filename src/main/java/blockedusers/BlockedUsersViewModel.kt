package blockedusers

import androidx.lifecycle.MutableLiveData as b0_2
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class BlockedUsersViewModel {
    val users = b0_2<List<CellSizeProvider>>()
    val infoState = b0_2<InfoView.InfoState>()
    /**
     * Starts true until the presenter's init sets it from settings.
     */
    val canBlock = b0_2(true)
}
