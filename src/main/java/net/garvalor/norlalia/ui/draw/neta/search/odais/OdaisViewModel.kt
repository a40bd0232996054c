/*
 * Holds the two observable states the presenter writes and the fragment renders. The item list
 * starts empty and the overlay state starts at None.
 */
package net.garvalor.norlalia.ui.draw.neta.search.odais

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

data class OdaisViewModel(
    val items: MutableLiveData<List<NetaItemViewModel>> = MutableLiveData(listOf()),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
