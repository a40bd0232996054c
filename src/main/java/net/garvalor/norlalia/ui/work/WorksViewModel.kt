/*
 * Holds observable state for a works list: adapter item view models, initially empty, and an info
 * view type, initially None.
 */
package net.garvalor.norlalia.ui.work

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class WorksViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList()),
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
