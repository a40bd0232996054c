package app.taltedex

import androidx.lifecycle.MutableLiveData as b0_2
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class TalteDexViewModel {
    val users = b0_2<List<CellSizeProvider>>()
    val infoState = b0_2<InfoView.InfoState>()
    /**
     * This starts true, and the presenter sets it false for ad-free accounts.
     */
    val showNotice = b0_2(true)
}
