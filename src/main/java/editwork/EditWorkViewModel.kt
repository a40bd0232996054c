/*
 * LiveData state bound to the edit-work screen.
 */
package editwork

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class EditWorkViewModel {
    /**
     * Starts as null until EditWorkFileConsumer writes a file URI string into it.
     */
    val searchText: MutableLiveData<String> = MutableLiveData(null)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts hidden, and the consumers set it back to HiddenState after each result or error they
     * handle.
     */
    val infoType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)
}
