package requestbox

import androidx.lifecycle.MutableLiveData as b0_2
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * Holds the list rows; it starts empty so readers never see null.
 */
class RequestBoxRequestsState {
    val requests = b0_2<List<CellSizeProvider>>(emptyList())
}
