/*
 * Holds the two LiveData objects shared by fragment and presenter: the item list, initially empty,
 * and the info state, initially None.
 */
package net.garvalor.norlalia.ui.draw.neta.search.jalnerel

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

data class JalneRelViewModel(
    val items: MutableLiveData<List<NetaItemViewModel>> = MutableLiveData(
        listOf()
    ),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
