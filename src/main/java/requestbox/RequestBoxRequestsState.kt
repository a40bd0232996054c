/*
 * Holds the observable row list, which starts empty rather than null.
 */
package requestbox

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class RequestBoxRequestsState {
    val requests = MutableLiveData<List<CellSizeProvider>>(emptyList())
}
