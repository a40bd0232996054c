/*
 * LiveData for the item list and info state, starting with an empty list and hidden info so
 * observers get a value at once.
 */
package app.jalnerel

import androidx.lifecycle.MutableLiveData
import neta.items.NetaItemViewModel
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

data class JalneRelViewModel(
    val items: MutableLiveData<List<NetaItemViewModel>> = MutableLiveData(emptyList()),
    val infoType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)
)
