package editwork

import androidx.lifecycle.b0_2
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class EditWorkViewModel {
    /**
     * Starts as null until EditWorkFileConsumer stores the file's URI string.
     */
    val searchText: b0_2<String> = b0_2(null)
    val isLoading: b0_2<Boolean> = b0_2(true)
    val isEnabled: b0_2<Boolean> = b0_2(true)
    val infoType: b0_2<InfoView.InfoState> = b0_2(InfoView.InfoState.HiddenState)
}
