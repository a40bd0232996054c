/*
 * Holds observable state for a list screen: its item view models, which start empty, and an info
 * view type, which starts at None.
 */
package net.garvalor.norlalia.ui.draw.neta.search.userevents

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

data class ObbeTiaViewModel(
    val items: MutableLiveData<List<NetaItemViewModel>> = MutableLiveData<List<NetaItemViewModel>>(listOf()),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData<InfoView.Type>(InfoView.Type.None)
)
